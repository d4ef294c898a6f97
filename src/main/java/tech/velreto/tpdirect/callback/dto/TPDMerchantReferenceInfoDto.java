package tech.velreto.tpdirect.callback.dto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The merchant's own references the gateway matched to the card, such as the affiliate (bank
 * co-branding) codes a discount rests on.
 */
public class TPDMerchantReferenceInfoDto {
    private List<String> affiliateCodes = Collections.emptyList();

    /**
     * Reads the gateway's "merchant_reference_info" object; a null object gives null.
     */
    public static TPDMerchantReferenceInfoDto valueOf(JSONObject json) {
        if (json == null) {
            return null;
        }
        TPDMerchantReferenceInfoDto dto = new TPDMerchantReferenceInfoDto();
        JSONArray codes = json.optJSONArray("affiliate_codes");
        if (codes != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < codes.length(); i++) {
                list.add(codes.optString(i));
            }
            dto.affiliateCodes = list;
        }
        return dto;
    }

    public List<String> getAffiliateCodes() {
        return affiliateCodes;
    }

    @Override
    public String toString() {
        return "TPDMerchantReferenceInfoDto{affiliateCodes=" + affiliateCodes + "}";
    }
}
