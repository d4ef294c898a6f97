/*
 * Holds the outcome of an OpPay payment: a status code, the rec trade ID, the bank transaction ID
 * and the order number. OpPayEventObserver.handleResult passes it to the result listener's
 * onParseSuccess, or logs it through toString when no listener is set.
 */
package tech.velreto.tpdirect.api.oppay;

public class TPDOpPayResult {

    private String bankTransactionId;

    private String orderNumber;

    private String recTradeId;

    private int status;

    /**
     * Arguments follow the order status, recTradeId, bankTransactionId, orderNumber, which differs
     * from the field declaration order, so callers must follow this constructor's order.
     */
    public TPDOpPayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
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
        // Fields are printed in constructor order with string values quoted. For example, status 0
        // with recTradeId "a" and the rest null gives TPDOpPayResult{status=0, recTradeId='a',
        // bankTransactionId='null', orderNumber='null'}.
        return "TPDOpPayResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
