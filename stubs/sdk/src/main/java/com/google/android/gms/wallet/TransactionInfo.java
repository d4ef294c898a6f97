/*
 * Stand-in for play-services-wallet's TransactionInfo (Google Pay): the price, its status and
 * currency of one payment request.
 */
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        private Builder() {
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            info.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            info.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        /**
         * Throws IllegalStateException without a currency code, or without a price when the price
         * status is final or estimated, as the real builder does.
         */
        public TransactionInfo build() {
            if (info.currencyCode == null || info.currencyCode.isEmpty()) {
                throw new IllegalStateException("currencyCode must be set");
            }
            if (info.totalPriceStatus == 0) {
                throw new IllegalStateException("totalPriceStatus must be set");
            }
            if (info.totalPriceStatus != WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN
                    && (info.totalPrice == null || info.totalPrice.isEmpty())) {
                throw new IllegalStateException("totalPrice must be set for this price status");
            }
            return info;
        }
    }
}
