/*
 * One promotion entry read by Gson, with its number, name, usage-date remark, description,
 * discount text, usage status, URL and two flags.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: date reads Use_Date_Remark, state reads Used_Staus,
 * mark reads Expired_Mark and use reads Use_Mark.
 */
data class MemberPromo(@SerializedName("PromoList_No") val number: String,
                       @SerializedName("Promo_Name") val name: String,
                       @SerializedName("Use_Date_Remark") val date: String,
                       @SerializedName("Promo_Remark") val text: String,
                       @SerializedName("Discount_Content") val discount: String,
                       @SerializedName("Used_Staus") val state: String,
                       @SerializedName("Expired_Mark") val mark: Boolean,
                       @SerializedName("Url") val url: String,
                       @SerializedName("Use_Mark") val use: Boolean)
