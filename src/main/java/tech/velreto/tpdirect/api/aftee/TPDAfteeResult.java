/*
 * Mutable holder for the outcome of an Aftee payment: an int status and the trade, bank
 * transaction and order identifiers, with getters, setters and a toString that AfteeEventObserver
 * logs when no result listener is set.
 */
package tech.velreto.tpdirect.api.aftee;

public class TPDAfteeResult {
    private int status;
    private String recTradeId;
    private String bankTransactionId;
    private String orderNumber;

    public TPDAfteeResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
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
        // For example, status 0 and recTradeId "D1" with the other two null give
        // TPDAfteeResult{status=0, recTradeId='D1', bankTransactionId='null', orderNumber='null'}.
        return "TPDAfteeResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
