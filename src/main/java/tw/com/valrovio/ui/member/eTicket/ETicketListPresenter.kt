/*
 * Loads e-ticket data and downloads its files for the ticket list screen, and reports each outcome
 * through the view. getETicket fetches data from the repository, saves the JSON locally and reads
 * it back from that file. When the host is unknown or the request times out, it falls back to the
 * stored file. downloadAllFile compares the newest file update time with the one saved in
 * preferences, then starts one coroutine per file. The shared counters and failure flag decide
 * when the progress dialog closes and whether success or failure is reported.
 */
package tw.com.valrovio.ui.member.eTicket

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.member.ETicket
import tw.com.valrovio.model.member.FileDownloadInformation
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.util.FileManager
import tw.com.valrovio.util.Transfer

class ETicketListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: ETicketListContract.View,
    private val memberRepository: IMemberRepository
) : BasePresenter(), ETicketListContract.Presenter {
    /**
     * Created only in the update branch of downloadAllFile; downloadFile and setDownloadingCounter
     * use it, so they must not run before that branch.
     */
    private lateinit var progressDialog: ProgressDialog
    private var downloadingFileTotalCount: Int = 0
    private var downloadingFileOkCount: Int = 0
    private var downloadFailed: Boolean = false
    /**
     * Newest update time of the current batch, written to preferences only after every file has
     * been saved.
     */
    private var latestUpdateTime: Long = 0

    override fun getETicket() {
        lifecycleScope.launch {
            try {
                val result = memberRepository.getETicket()
                FileManager.saveETicketJson(view.context(), result)
                // The bound ticket is parsed from the file just saved, not taken from the result
                // directly.
                val eTicket: ETicket? = FileManager.getETicket(view.context())
                if (eTicket == null) //JSON檔解析失敗時
                    view.onGetLocalETicketJsonFail()
                else //解析成功
                    view.onBindETicket(eTicket)
            } catch (it: Exception) {
                when (it) {
                    is UnknownHostException -> {
                        //系統拋出錯誤訊息,沒網路連線時,直接使用本機端檔案
                        getLocalETicketJson()
                    }
                    is SocketTimeoutException -> {
                        getLocalETicketJson()
                    }
                    else -> handleException(view, it)
                }
            }
        }
    }

    //取得本地端的JSON
    override fun getLocalETicketJson() {
        val eTicket: ETicket? = FileManager.getETicket(view.context())
        if (eTicket == null)
            view.onGetLocalETicketJsonFail()
        else //解析成功
            view.onBindLocalETicket(eTicket)
    }

    @Throws(ParseException::class)
    override fun downloadAllFile(fileItemListInformation: MutableList<FileDownloadInformation>) {
        // Requires a non-empty list: with no items, maxByOrNull returns null and the !! throws.
        fileItemListInformation.maxByOrNull {
            Transfer().apiTimeStringToAndroidTime(it.fileItem.updateTime)
        }!!.let {
            val updateTime = it.fileItem.updateTime
            //取得最後更新的時間(等下下載完成可以儲存下來)
            latestUpdateTime = Transfer().apiTimeStringToAndroidTime(updateTime)
        }
        //進行比較
        val preferencesETicketFileLastUpdateTime =
            PreferenceManager.eTicketFileLastUpdateTime
        // A stored time of 0 means no batch has finished yet, so the files are downloaded.
        // Example: a stored time of 1000 with a newest time of 900 skips the download, while 1000
        // with 1200 downloads every file in the list, not only the newer ones.
        if (latestUpdateTime <= preferencesETicketFileLastUpdateTime && preferencesETicketFileLastUpdateTime != 0L) {
            view.onNoFileNeedUpdate()
            return
        } else {
            // Reset for each batch so that counts and the failure flag from an earlier batch don't
            // carry over.
            downloadingFileTotalCount = fileItemListInformation.size
            downloadingFileOkCount = 0
            downloadFailed = false
            progressDialog = ProgressDialog(view.context()).apply {
                setMessage(
                    view.context().getString(
                        R.string.e_ticket_msg2,
                        downloadingFileTotalCount
                    )
                )
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setCancelable(false)
                show()
            }
            //開始下載
            for (information in fileItemListInformation){
                // Each call launches its own coroutine, so this loop returns before any download
                // finishes.
                downloadFile(view.context(), information)
            }
        }
    }

    //逐檔下載
    private fun downloadFile(context: Context, fileDownloadInformation: FileDownloadInformation) {
        lifecycleScope.launch {
            try {
                val result = memberRepository.downloadFile(
                    url = fileDownloadInformation.fileItem.linkValue
                )
                //下載後儲存
                FileManager.saveETicketFile(view.context(), result, fileDownloadInformation)
                //偵測下載完成數量 與 需要下載數量
                setDownloadingCounter(context)
            } catch (it: Exception) {
                // The first failed file shows the error message, then dismisses the dialog and reports
                // failure after 1.5 seconds; later failures in the same batch schedule nothing.
                if (downloadFailed) return@launch
                downloadFailed = true
                progressDialog.setMessage(context.getString(R.string.e_ticket_msg))
                // Handler() binds to the calling thread's looper, and the delayed dismissal runs
                // there.
                val handler = Handler()
                handler.postDelayed({
                    progressDialog.dismiss()
                    view.onDownloadFileFail()
                }, 1500)
            }
        }
    }

    private fun setDownloadingCounter(context: Context) {
        //偵測下載完成數量
        if (downloadingFileTotalCount - downloadingFileOkCount != 0) {
            downloadingFileOkCount += 1
            progressDialog.setMessage(
                context.getString(
                    R.string.e_ticket_msg3,
                    downloadingFileOkCount,
                    downloadingFileTotalCount
                )
            )
            //與 需要下載數量
            if (downloadingFileTotalCount - downloadingFileOkCount == 0) {
                progressDialog.dismiss()
                //紀錄更新時間
                PreferenceManager.updateETicketFileLastUpdateTime(latestUpdateTime)
                view.onAllFileDownLoadSuccess()
            }
        }
    }

}
