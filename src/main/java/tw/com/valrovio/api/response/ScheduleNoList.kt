/*
 * Parcelable list of ScheduleNo values; with no SerializedName, Gson would match the key
 * scheduleNoList.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleNoList(val scheduleNoList:List<ScheduleNo>): Parcelable
