/*
 * Wraps one Schedule_No string from JSON and is Parcelable, so it can pass between Android
 * components.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleNo(@SerializedName("Schedule_No")val scheduleNo:String):
        Parcelable
