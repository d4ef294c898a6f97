/*
 * A parcelable part of a phone field, in which content is the only mutable property.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelephoneModel(
    val key: String,
    var content: String,
    val hint: String
): Parcelable
