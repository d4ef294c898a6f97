/*
 * Gson-mapped value holding one affiliate code, written under the JSON key Affiliate_Code.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class AffiliateCode(
    @SerializedName("Affiliate_Code") val affiliateCode: String
)
