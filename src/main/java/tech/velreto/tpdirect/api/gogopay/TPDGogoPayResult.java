package tech.velreto.tpdirect.api.gogopay;

/**
 * Holds the outcome of a payment. GogoPayEventObserver passes it to the listener on the main
 * thread through dispatchResult. Its toString output is what gets logged when no listener is set.
 * All four fields can be changed with setters after construction, so a listener sees whatever
 * values the object holds when it runs.
 */
public class TPDGogoPayResult {
    private int status;

    private String recTradeId;

    private String bankTransactionId;

    private String orderNumber;

    public TPDGogoPayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
        this.status = status;
        this.recTradeId = recTradeId;
        this.bankTransactionId = bankTransactionId;
        this.orderNumber = orderNumber;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRecTradeId() {
        return recTradeId;
    }

    public int getStatus() {
        return status;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRecTradeId(String recTradeId) {
        this.recTradeId = recTradeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null strings appear inside the quotes as null, for example recTradeId='null', so a missing
     * field can still be seen in the log.
     */
    @Override
    public String toString() {
        return "TPDGogoPayResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
