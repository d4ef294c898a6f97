/*
 * Gson body for creating a schedule entry with a title, start time, place, coordinates and memo;
 * it has no Schedule_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class ScheduleInsert {

    @SerializedName("Schedule_Title")
    lateinit var scheduleTitle: String

    @SerializedName("Start_Time")
    lateinit var scheduleTime: String

    @SerializedName("Start_Place")
    lateinit var schedulePlace: String

    /**
     * Coordinates are sent as strings, not numbers, so the JSON carries them quoted.
     */
    @SerializedName("Place_Latitude")
    lateinit var latitude: String

    @SerializedName("Place_Longitude")
    lateinit var longitude: String

    @SerializedName("Schedule_Memo")
    lateinit var scheduleMemo: String
}
