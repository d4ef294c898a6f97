/*
 * Gson body for editing a schedule, with the same keys as ScheduleInsert plus a Schedule_No that
 * picks the entry.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class ScheduleModify {

    /**
     * Gson drops null fields by default, so any field left unassigned is absent from the JSON.
     */
    @SerializedName("Schedule_No")
    lateinit var id: String

    @SerializedName("Schedule_Title")
    lateinit var title: String

    @SerializedName("Start_Time")
    lateinit var time: String

    @SerializedName("Start_Place")
    lateinit var place: String

    @SerializedName("Place_Latitude")
    lateinit var latitude: String

    @SerializedName("Place_Longitude")
    lateinit var longitude: String

    @SerializedName("Schedule_Memo")
    lateinit var memo: String
}
