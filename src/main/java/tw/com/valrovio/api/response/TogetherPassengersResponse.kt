/*
 * Gson fills this class from a travel-partner reply: a required allow flag plus optional times,
 * two remarks and details.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only isAllowPartner is non-nullable, so callers must null-check the other four fields.
 */
data class TogetherPassengersResponse(
        @SerializedName("Allow_Pax_Mark")
        val isAllowPartner: Boolean,
        @SerializedName("AllowTime")
        val timeList: List<AllowTimeItem>?,
        @SerializedName("Allow_Remark")
        val remark: String?,
        @SerializedName("Allow_Remark2")
        val remark2: String?,
        @SerializedName("AllowPaxDetail")
        val detail: AllowPaxDetail?
) : BaseResponse()
