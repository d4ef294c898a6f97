package tech.velreto.tpdirect.constant;

/**
 * Outcomes of the SDK's own checks around a request (not the gateway's status codes).
 */
public enum TPDResponseStatus {
    SUCCESS(0, "Success"),
    UNKNOWN(TPDErrorConstants.ERROR_UNKNOWN, TPDErrorConstants.MSG_UNKNOWN),
    CERTIFICATE_UNAVAILABLE(-5, "Certificate pins unavailable"),
    CERTIFICATE_PINNING_FAILURE(-6, "Certificate pinning failure");

    private final int status;
    private final String msg;

    TPDResponseStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
