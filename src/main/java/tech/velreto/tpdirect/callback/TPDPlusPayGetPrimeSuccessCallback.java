/*
 * PlusPayEventObserver calls onSuccess on the main thread with the prime from a successful
 * get-prime response.
 */
package tech.velreto.tpdirect.callback;

public interface TPDPlusPayGetPrimeSuccessCallback {
    void onSuccess(String prime);
}
