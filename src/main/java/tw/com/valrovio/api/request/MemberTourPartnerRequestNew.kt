/*
 * Gson body that pairs an order number with an allow flag and an optional date.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * allowDay is the only nullable property, and Gson skips null fields by default, so Allow_Pax_Date
 * may be missing from the JSON.
 */
data class MemberTourPartnerRequestNew(@SerializedName("Order_No") var orderNo: Int,
                                       @SerializedName("Allow_Pax_Mark") var allowPartnerMark: Boolean,
                                       @SerializedName("Allow_Pax_Date") var allowDay: String?)
