package tech.velreto.tpdirect.callback.gogopay;

import tech.velreto.tpdirect.api.gogopay.TPDGogoPayResult;

/**
 * The interface Tpd gogo pay result listener.
 *
 * Callback for handling the GogoPay result.
 */
public interface TPDGogoPayResultListener {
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
     * @param tpdGogoPayResult the tpd gogo pay result
     */
    void onParseSuccess(TPDGogoPayResult tpdGogoPayResult);
}
