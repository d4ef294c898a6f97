/*
 * Two outcomes: onParseFail gets a status and message, onParseSuccess a result.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.TPDEasyWalletResult;

public interface TPDEasyWalletResultListener {
    void onParseFail(int status, String message);

    void onParseSuccess(TPDEasyWalletResult result);
}
