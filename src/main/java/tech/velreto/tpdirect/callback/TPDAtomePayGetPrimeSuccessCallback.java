/*
 * Declares the callback that receives one prime string through onSuccess.
 */
package tech.velreto.tpdirect.callback;

public interface TPDAtomePayGetPrimeSuccessCallback {
    void onSuccess(String prime);
}
