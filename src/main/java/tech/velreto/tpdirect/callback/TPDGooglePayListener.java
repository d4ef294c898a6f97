package tech.velreto.tpdirect.callback;

public interface TPDGooglePayListener {
    /**
     * Answer of TPDGooglePay.isGooglePayAvailable.
     *
     * @param msg why Google Pay is not ready, or null
     */
    void onReadyToPayChecked(boolean isReadyToPay, String msg);
}
