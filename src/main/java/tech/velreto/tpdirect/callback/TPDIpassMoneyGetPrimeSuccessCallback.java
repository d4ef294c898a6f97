/*
 * Receives the prime string once an iPass Money prime is obtained.
 */
package tech.velreto.tpdirect.callback;

public interface TPDIpassMoneyGetPrimeSuccessCallback {
  void onSuccess(String prime);
}
