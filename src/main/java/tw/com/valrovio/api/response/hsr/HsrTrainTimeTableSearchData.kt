/*
 * Gson maps a timetable search reply onto this class, with the JSON key for each field given in
 * its SerializedName. The reply holds fare passenger counts, a title block, the selected train,
 * the list of found trains, and the earlier and later time strings.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.request.hsr.HsrTicketDetail

/**
 * The selected train, the train list and both time strings are nullable, so callers must handle
 * replies that leave them out. The train fields reuse the request-side HsrTicketDetail type.
 */
data class HsrTrainTimeTableSearchData(

    @SerializedName("FarePax_List") val ticketNos: List<HsrTicketNos>,

    @SerializedName("ProductsTrain_Title") val trainTitle: HsrTrainTitle,

    @SerializedName("Thsr") val selectedTrain: HsrTicketDetail?,

    @SerializedName("SearchThsr_List") val searchTicketList: List<HsrTicketDetail>?,

    @SerializedName("Earlier_Time") val earlierTime: String?,

    @SerializedName("Later_Time") val laterTime: String?
)
