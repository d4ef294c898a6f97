/*
 * Holds the four answers of one card check: a brand that starts as Unknown and three validity
 * flags that start false, so any flag never set reads as invalid. The setters fill the instance,
 * the getters read it back and toString shows all four.
 */
package tech.velreto.tpdirect.api;

/**
 * Outcome of TPDCard.validate: the card's brand and whether its number, expiry and CCV are each
 * valid.
 */
public class TPDCardValidationResult {
    /**
     * Stays Unknown until setCardType is called; the setter stores whatever it is given, null
     * included.
     */
    private TPDCard.CardType cardType = TPDCard.CardType.Unknown;
    private boolean cardNumberValid;
    private boolean expiryDateValid;
    private boolean ccvValid;

    public TPDCard.CardType getCardType() {
        return cardType;
    }

    public void setCardType(TPDCard.CardType cardType) {
        this.cardType = cardType;
    }

    public boolean isCardNumberValid() {
        return cardNumberValid;
    }

    public void setCardNumberValid(boolean cardNumberValid) {
        this.cardNumberValid = cardNumberValid;
    }

    public boolean isExpiryDateValid() {
        return expiryDateValid;
    }

    public void setExpiryDateValid(boolean expiryDateValid) {
        this.expiryDateValid = expiryDateValid;
    }

    public boolean isCCVValid() {
        return ccvValid;
    }

    public void setCCVValid(boolean ccvValid) {
        this.ccvValid = ccvValid;
    }

    @Override
    public String toString() {
        return "TPDCardValidationResult{cardType=" + cardType + ", cardNumberValid=" + cardNumberValid
                + ", expiryDateValid=" + expiryDateValid + ", ccvValid=" + ccvValid + "}";
    }
}
