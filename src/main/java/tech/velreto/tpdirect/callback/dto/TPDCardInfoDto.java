/*
 * Turns a JSON card-info object into a read-only value: valueOf is the only code that sets the
 * eight private fields, and only the getters and toString read them.
 */
package tech.velreto.tpdirect.callback.dto;

import org.json.JSONObject;

/**
 * What the gateway tells of the card behind a prime: its first six and last four digits, issuer,
 * funding (credit, debit, prepaid), brand, level and country.
 */
public class TPDCardInfoDto {
    private String bincode;
    private String lastFour;
    private String issuer;
    private int funding;
    private int cardType;
    private String level;
    private String country;
    private String countryCode;

    /**
     * Reads the gateway's "cardinfo" object; a null object gives null.
     */
    public static TPDCardInfoDto valueOf(JSONObject json) {
        // A null object yields null rather than an empty dto, so callers need their own null
        // check.
        if (json == null) {
            return null;
        }
        TPDCardInfoDto dto = new TPDCardInfoDto();
        // Absent string keys fall back to "", so these getters give "" instead of null for them.
        dto.bincode = json.optString("bincode", "");
        // The JSON keys are lower-case and some differ from the field names: lastfour, type and
        // countrycode.
        dto.lastFour = json.optString("lastfour", "");
        dto.issuer = json.optString("issuer", "");
        // A missing funding gives -1 and a missing type gives 0, and optInt also falls back when
        // the value is not numeric.
        dto.funding = json.optInt("funding", -1);
        dto.cardType = json.optInt("type", 0);
        dto.level = json.optString("level", "");
        dto.country = json.optString("country", "");
        dto.countryCode = json.optString("countrycode", "");
        return dto;
    }

    public String getBincode() {
        return bincode;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getIssuer() {
        return issuer;
    }

    public int getFunding() {
        return funding;
    }

    public int getCardType() {
        return cardType;
    }

    public String getLevel() {
        return level;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return "TPDCardInfoDto{bincode='" + bincode + "', lastFour='" + lastFour + "', issuer='" + issuer
                + "', funding=" + funding + ", cardType=" + cardType + ", level='" + level
                + "', country='" + country + "', countryCode='" + countryCode + "'}";
    }
}
