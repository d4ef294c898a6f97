package tech.velreto.tpdirect.callback;

/**
 * The interface Tpd pxpayplus get prime success callback.
 */
public interface TPDPXPayPlusGetPrimeSuccessCallback {
    /**
     * On success.
     *
     * @param prime the prime
     */
    void onSuccess(String prime);
}
