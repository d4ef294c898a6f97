/*
 * Tracks one validation status per card and cardholder field in a single lazily created shared
 * instance. It turns those statuses into three answers: whether a cardholder prime may be
 * requested, whether a full card prime may be requested, and whether any field shows an error.
 * Card number, expiration date and CCV must each be STATUS_OK to allow a card prime. The four
 * optional cardholder fields count only after they are marked as typed, and each is judged by its
 * own rule.
 */
package tech.velreto.tpdirect.model;

public class TPDStatus {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static TPDStatus instance;

    /**
     * Status codes stored in every status field; only STATUS_OK and STATUS_ERROR are tested by
     * name in the checks below.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_TYPING = 3;

    /**
     * The null check is repeated inside the lock, so two threads that both see null still create
     * only one instance.
     */
    public static TPDStatus getInstance() {
        if(instance == null) {
            synchronized (TPDStatus.class) {
                if (instance == null) {
                    instance = new TPDStatus();
                }
            }
        }
        return instance;
    }

    /**
     * Every field starts as STATUS_EMPTY, so isCanGetPrime is false until the three card fields
     * are set to STATUS_OK.
     */
    private int cardNumberStatus = STATUS_EMPTY;
    private int expirationDateStatus = STATUS_EMPTY;
    private int ccvStatus = STATUS_EMPTY;
    private int nameEnStatus = STATUS_EMPTY;
    private int emailStatus = STATUS_EMPTY;
    private int countryCodeStatus = STATUS_EMPTY;
    private int phoneNumberStatus = STATUS_EMPTY;

    /**
     * While a typed flag is false, that field's status is ignored by the checks below.
     */
    private boolean nameEnTyped = false;
    private boolean emailTyped = false;
    private boolean countryCodeTyped = false;
    private boolean phoneNumberTyped = false;

    public int getCardNumberStatus() {
        return cardNumberStatus;
    }

    public int getCcvStatus() {
        return ccvStatus;
    }

    public int getCountryCodeStatus() {
        return countryCodeStatus;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public int getExpirationDateStatus() {
        return expirationDateStatus;
    }

    public int getNameEnStatus() {
        return nameEnStatus;
    }

    public int getPhoneNumberStatus() {
        return phoneNumberStatus;
    }

    /**
     * The name blocks unless it is STATUS_OK, while email blocks only on STATUS_ERROR; the phone
     * rule looks only at phoneNumberTyped, so with nothing typed this returns true.
     */
    public boolean isCanGetCardHolderPrime() {
        return (!(nameEnTyped && nameEnStatus!=STATUS_OK)) && (!(emailTyped && emailStatus==STATUS_ERROR)) && (!(phoneNumberTyped && (countryCodeStatus==STATUS_ERROR || phoneNumberStatus==STATUS_ERROR)));
    }

    /**
     * Card number, expiration date and CCV must all be STATUS_OK, so STATUS_TYPING or STATUS_EMPTY
     * on any of them blocks, followed by the same cardholder rules as isCanGetCardHolderPrime.
     */
    public boolean isCanGetPrime() {
        return cardNumberStatus == STATUS_OK && expirationDateStatus == STATUS_OK && ccvStatus == STATUS_OK &&
                !(nameEnTyped && nameEnStatus != STATUS_OK) &&
                !(emailTyped && emailStatus == STATUS_ERROR) &&
                !(phoneNumberTyped && (countryCodeStatus == STATUS_ERROR || phoneNumberStatus == STATUS_ERROR));
    }

    /**
     * The country code is checked here through its own typed flag: countryCodeStatus STATUS_ERROR
     * with countryCodeTyped true and phoneNumberTyped false returns true here, but does not block
     * either "can get" check.
     */
    public boolean isHasAnyError() {
        if (cardNumberStatus==STATUS_ERROR || expirationDateStatus==STATUS_ERROR || ccvStatus==STATUS_ERROR)
            return true;
        else if (nameEnTyped && nameEnStatus==STATUS_ERROR)
            return true;
        else if (emailTyped && emailStatus==STATUS_ERROR)
            return true;
        else if (countryCodeTyped && countryCodeStatus==STATUS_ERROR)
            return true;
        else
            return phoneNumberTyped && phoneNumberStatus==STATUS_ERROR;
    }

    /**
     * The three card fields have no typed flag, so their status alone counts.
     */
    public void setCardNumberStatus(int status) {
        this.cardNumberStatus = status;
    }

    public void setExpirationDateStatus(int status) {
        this.expirationDateStatus = status;
    }

    public void setCcvStatus(int status) {
        this.ccvStatus = status;
    }

    /**
     * Each cardholder setter replaces both the status and the typed flag together, so passing
     * false makes that status ignored until a later call passes true.
     */
    public void setNameEnStatus(int status, boolean typed) {
        this.nameEnStatus = status;
        this.nameEnTyped = typed;
    }

    public void setEmailStatus(int status, boolean typed) {
        this.emailStatus = status;
        this.emailTyped = typed;
    }

    public void setCountryCodeStatus(int status, boolean typed) {
        this.countryCodeStatus = status;
        this.countryCodeTyped = typed;
    }

    public void setPhoneNumberStatus(int status, boolean typed) {
        this.phoneNumberStatus = status;
        this.phoneNumberTyped = typed;
    }
}
