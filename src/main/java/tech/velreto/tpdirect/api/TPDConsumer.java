package tech.velreto.tpdirect.api;

/**
 * What a Google Pay payment sheet asks of the payer beside the card: phone number, shipping
 * address and e-mail, each off unless set.
 */
public class TPDConsumer {
    private boolean phoneNumberRequired;
    private boolean shippingAddressRequired;
    private boolean emailRequired;

    public boolean isPhoneNumberRequired() {
        return phoneNumberRequired;
    }

    public void setPhoneNumberRequired(boolean phoneNumberRequired) {
        this.phoneNumberRequired = phoneNumberRequired;
    }

    public boolean isShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public void setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }
}
