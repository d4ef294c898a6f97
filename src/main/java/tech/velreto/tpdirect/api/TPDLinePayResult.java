/*
 * Holds the outcome of one LINE Pay confirm call: an int status and three string ids, read through
 * getters and replaceable through setters, with a toString for logging.
 */
package tech.velreto.tpdirect.api;

/**
 * Confirm outcome built from the response content fields status, rec_trade_id, bank_transaction_id
 * and order_number. It is passed to onParseSuccess, and the setters
 * change that same instance.
 */
@SuppressWarnings("unused")
public class TPDLinePayResult {
    private int status;
    private String recTradeId, bankTransactionId, orderNumber;

    /**
     * TPDLinePay passes status from getInt, so it is always present; recTradeId, bankTransactionId
     * and orderNumber come from optString and are empty strings when the response omits them.
     */
    public TPDLinePayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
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

    @Override
    public String toString() {
        // Each id is wrapped in single quotes, so an empty id shows as '' and a null id, possible
        // only through a setter, shows as 'null'.
        return "LinePayResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
