package tech.velreto.tpdirect.callback;

/**
 * The interface Tpd aftee get prime success callback.
 * Callback for get prime success.
 */
public interface TPDAfteeGetPrimeSuccessCallback {

    /**
     * On success.
     *
     * @param prime the prime
     */
    void onSuccess(String prime);
}
