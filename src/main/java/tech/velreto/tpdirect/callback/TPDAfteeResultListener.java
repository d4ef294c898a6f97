package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.aftee.TPDAfteeResult;

/**
 * The interface Tpd aftee result listener.
 * Callback for handle result after aftee getPrime.
 */
public interface TPDAfteeResultListener {
    /**
     * On parse fail.
     *
     * @param status  the status
     * @param message the message
     */
    void onParseFail(int status, String message);

    /**
     * On parse success.
     *
     * @param tpdAfteeResult the tpd aftee result
     */
    void onParseSuccess(TPDAfteeResult tpdAfteeResult);
}
