/*
 * Gson maps the Link_* JSON keys to these four non-null strings describing one link.
 */
package tw.com.valrovio.model.member

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle.
 */
@Parcelize
data class MemberOrderLinkItem (
    @SerializedName("Link_Name") val linkName: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Link_Value") val linkValue: String,
    @SerializedName("Link_Icon") val icon: String,
): Parcelable
