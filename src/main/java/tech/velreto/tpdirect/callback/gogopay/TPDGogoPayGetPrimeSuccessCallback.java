package tech.velreto.tpdirect.callback.gogopay;

/**
 * The interface Tpd gogo pay get prime success callback.
 *
 * Callback when TapPay retrieves the prime from GoGoPay result.
 */
public interface TPDGogoPayGetPrimeSuccessCallback {
    /**
     * On success.
     *
     * @param prime the prime
     */
    void onSuccess(String prime);
}
