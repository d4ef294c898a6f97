/*
 * Mutable Gson body for a schedule share, with ShareData items under Send_List and Mail items
 * under Mail_List.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.schedule.Mail
import tw.com.valrovio.model.schedule.ShareData

data class ScheduleShareRequest (
    @SerializedName("Send_List")
    var shareDataList: List<ShareData>,

    @SerializedName("Mail_List")
    var mailList: List<Mail>
)
