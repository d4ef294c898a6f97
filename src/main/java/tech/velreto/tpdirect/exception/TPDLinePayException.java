package tech.velreto.tpdirect.exception;

/**
 * Thrown by TPDLinePay when its return uri cannot bring the user back from LINE Pay.
 */
public class TPDLinePayException extends TPDCustomException {
    public TPDLinePayException(String message) {
        super(message);
    }
}
