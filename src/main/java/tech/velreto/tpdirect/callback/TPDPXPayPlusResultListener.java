package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlusResult;

/**
 * The interface Tpd pxpayplus result listener.
 */
public interface TPDPXPayPlusResultListener {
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
     * @param tpdpxPayPlusResult the tpd pxPayPlus result
     */
    void onParseSuccess(TPDPXPayPlusResult tpdpxPayPlusResult);
}
