/*
 * PlusPayEventObserver calls these on the main thread, with the confirm result or with 88027 or -4
 * and a message.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.pluspay.TPDPlusPayResult;

public interface TPDPlusPayResultListener {
    void onParseFail(int status, String message);

    void onParseSuccess(TPDPlusPayResult result);
}
