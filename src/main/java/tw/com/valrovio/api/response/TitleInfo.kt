/*
 * Holds two labelled endpoints, start and end, each read by Gson as a title, a value and a
 * description string.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * It extends no base class, so it carries only these six strings.
 */
data class TitleInfo(
        @SerializedName("Start_Title")
        val startTitle: String,
        @SerializedName("Start_Value")
        val startValue: String,
        @SerializedName("Start_Desc")
        val startDesc: String,
        @SerializedName("End_Title")
        val endTitle: String,
        @SerializedName("End_Value")
        val endValue: String,
        @SerializedName("End_Desc")
        val endDesc: String
)
