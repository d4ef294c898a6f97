package tech.velreto.tpdirect.callback;

/**
 * The interface Tpd get card holder prime failure callback.
 */
public interface TPDGetCardHolderPrimeFailureCallback {
    /**
     * On failure.
     *
     * @param status  the status
     * @param message the message
     */
    void onFailure(int status, String message);
}
