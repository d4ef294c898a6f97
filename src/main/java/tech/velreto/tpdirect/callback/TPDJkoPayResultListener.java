/*
 * Two outcomes: onParseFail gets a status and message, onParseSuccess a result.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.TPDJkoPayResult;

public interface TPDJkoPayResultListener {
    void onParseFail(int status, String message);

    void onParseSuccess(TPDJkoPayResult result);
}
