package tech.velreto.tpdirect.api;

/**
 * The merchant side of a Google Pay request: the name the payment sheet shows, the card networks
 * and the authentication methods it accepts.
 */
public class TPDMerchant {
    private String merchantName = "";
    private TPDCard.CardType[] supportedNetworks = new TPDCard.CardType[0];
    private TPDCard.AuthMethod[] supportedAuthMethods = new TPDCard.AuthMethod[0];

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName == null ? "" : merchantName;
    }

    public TPDCard.CardType[] getSupportedNetworks() {
        return supportedNetworks;
    }

    public void setSupportedNetworks(TPDCard.CardType[] supportedNetworks) {
        this.supportedNetworks = supportedNetworks == null ? new TPDCard.CardType[0] : supportedNetworks;
    }

    public TPDCard.AuthMethod[] getSupportedAuthMethods() {
        return supportedAuthMethods;
    }

    public void setSupportedAuthMethods(TPDCard.AuthMethod[] supportedAuthMethods) {
        this.supportedAuthMethods = supportedAuthMethods == null ? new TPDCard.AuthMethod[0] : supportedAuthMethods;
    }
}
