/*
 * A Gson-parsed key and title pair, made Parcelable by @Parcelize so it can be passed in Android
 * Bundles.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteText(
    @SerializedName("Key") val key: String,
    @SerializedName("Title") val title: String,
) : Parcelable
