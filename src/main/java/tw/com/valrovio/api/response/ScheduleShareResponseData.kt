/*
 * Reads the JSON key Schedule_Url into sendMailUrl, whose name differs from that key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleShareResponseData(@SerializedName("Schedule_Url")val sendMailUrl:String)
