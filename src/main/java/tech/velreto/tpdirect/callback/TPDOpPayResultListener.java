package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.oppay.TPDOpPayResult;

/**
 * Reports whether parsing an OpPay result failed, with its status and message, or succeeded.
 */
public interface TPDOpPayResultListener {
    /**
     * On parse fail.
     *
     * @param status the status
     * @param message the message
     */
    void onParseFail(int status, String message);

    /**
     * On parse success.
     *
     * @param tpdOpPayResult the tpd opPay result
     */
    void onParseSuccess(TPDOpPayResult tpdOpPayResult);
}
