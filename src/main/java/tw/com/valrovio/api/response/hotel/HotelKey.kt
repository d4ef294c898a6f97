/*
 * Pairs a key with a value read from lowercase JSON keys, and @Parcelize makes it Parcelable for
 * Bundles.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelKey(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
): Parcelable
