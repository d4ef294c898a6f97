/*
 * MVP contract for the schedule detail screen: the presenter loads a schedule by number and
 * fetches hotel list files, and the view receives the parsed detail and an Intent for the
 * downloaded file.
 */
package tw.com.valrovio.ui.schedule.detail

import android.content.Intent
import tw.com.valrovio.api.response.ScheduleDetailResponse
import tw.com.valrovio.base.BaseView
import java.text.ParseException

interface ScheduleDetailContract {
    interface View : BaseView {

        @Throws(ParseException::class)
        fun onBindScheduleDetail(scheduleDetail: ScheduleDetailResponse)
        fun onDownloadHotelListSuccess(fileIntent : Intent, deputyFileName :String)
    }

    interface Presenter {
        fun getScheduleDetail(scheduleNo:String)
        /**
         * Takes the same four values that a file tile's fileClick reports.
         */
        fun getHotelListFile(tourCode: String, tourDate: String, deputyFileName:String, fileText: String)
    }
}
