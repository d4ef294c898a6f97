/*
 * Two outcomes: onParseFail gets a status and message, onParseSuccess a result.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.TPDAtomePayResult;

public interface TPDAtomePayResultListener {
    void onParseFail(int status, String message);

    void onParseSuccess(TPDAtomePayResult result);
}
