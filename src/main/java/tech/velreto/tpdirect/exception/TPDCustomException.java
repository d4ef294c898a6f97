package tech.velreto.tpdirect.exception;

/**
 * Thrown by the SDK when a payment type is set up with values it cannot use (an invalid return
 * url or app uri).
 */
public class TPDCustomException extends Exception {
    public TPDCustomException(String message) {
        super(message);
    }
}
