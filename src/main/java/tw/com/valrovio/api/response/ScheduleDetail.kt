/*
 * Holds one content entry: an optional title and up to three description strings, any of which may
 * be null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleDetail(
    @SerializedName("Content_Title")
    val title: String?,

    @SerializedName("Content_Description1")
    val value1: String?,

    @SerializedName("Content_Description2")
    val value2: String?,

    @SerializedName("Content_Description3")
    val value3: String?,
)
