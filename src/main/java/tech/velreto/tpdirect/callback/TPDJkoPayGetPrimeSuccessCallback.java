/*
 * Declares the callback that receives one prime string through onSuccess.
 */
package tech.velreto.tpdirect.callback;

public interface TPDJkoPayGetPrimeSuccessCallback {
    void onSuccess(String prime);
}
