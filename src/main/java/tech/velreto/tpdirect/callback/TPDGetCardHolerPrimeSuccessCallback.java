package tech.velreto.tpdirect.callback;

/**
 * The interface Tpd get card holer prime success callback.
 */
public interface TPDGetCardHolerPrimeSuccessCallback {
    /**
     * On success.
     *
     * @param prime the prime
     */
    void onSuccess(String prime);
}
