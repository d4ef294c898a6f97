/*
 * Carries one booking rule note: a small title with its description text.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code.
 */
@Parcelize
data class MpBookingRuleNoteItem(@SerializedName("Rule_Title") val smallTitle: String,
                                 @SerializedName("Rule_Desc") val content: String)
    : Parcelable
