/*
 * A parcelable choice entry whose value and remark become an option field's content and remark.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionModel(
    val key: String,
    val value: String,
    val remark: String
): Parcelable
