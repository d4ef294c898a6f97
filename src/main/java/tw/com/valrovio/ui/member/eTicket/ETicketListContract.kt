/*
 * Pairs the calls the e-ticket list screen makes on its presenter with the view callbacks the
 * presenter answers through: loading ticket data from the server or a local file, and downloading
 * ticket files.
 */
package tw.com.valrovio.ui.member.eTicket

import java.text.ParseException
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.ETicket
import tw.com.valrovio.model.member.FileDownloadInformation

class ETicketListContract {
    interface Presenter {
        fun getETicket()
        fun getLocalETicketJson()
        /**
         * Parsing the files' update times may throw this.
         */
        @Throws(ParseException::class)
        fun downloadAllFile(fileItemListInformation: MutableList<FileDownloadInformation>)
    }

    interface View : BaseView {
        fun onBindETicket(eTicket: ETicket)
        fun onBindLocalETicket(eTicket: ETicket)
        fun onGetLocalETicketJsonFail()
        fun onDownloadFileFail()
        fun onNoFileNeedUpdate()
        fun onAllFileDownLoadSuccess()
    }
}
