/*
 * Pairs a title with a number; @Parcelize generates the Parcelable code so it can be passed in a
 * Bundle.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaxNumber(
    @SerializedName("Title") val title: String,
    @SerializedName("Number") val number: Int
): Parcelable
