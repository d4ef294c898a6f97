package tech.velreto.tpdirect.callback;

/**
 * Receives the prime string once an OpPay get-prime request succeeds.
 */
public interface TPDOpPayGetPrimeSuccessCallback {
    /**
     * On success.
     *
     * @param prime the prime
     */
    void onSuccess(String prime);
}
