/*
 * Success callback for a card prime, passing the prime, a TPDCardInfoDto, a card identifier string
 * and merchant reference info together.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;

public interface TPDCardGetPrimeSuccessCallback {
    /**
     * @param merchantReferenceInfo null when the gateway sent none
     */
    void onSuccess(String prime, TPDCardInfoDto cardInfo, String cardIdentifier,
                   TPDMerchantReferenceInfoDto merchantReferenceInfo);
}
