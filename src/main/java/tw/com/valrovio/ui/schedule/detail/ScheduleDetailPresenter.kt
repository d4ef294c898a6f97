/*
 * Drives the schedule detail screen: it loads a schedule's details from the repository and passes
 * them to the view. It also downloads a hotel list file, saves it through FileManager, and gives
 * the view an Intent for opening it. Both jobs run as coroutines in the supplied lifecycle scope.
 * During the hotel list flow, a non-cancelable spinner dialog stays up and its message changes at
 * each stage until a delayed dismiss closes it.
 */
package tw.com.valrovio.ui.schedule.detail

import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.util.FileManager

class ScheduleDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    val view: ScheduleDetailContract.View,
    val repository: IScheduleRepository,
) : BasePresenter(), ScheduleDetailContract.Presenter {

    override fun getHotelListFile(
        tourCode: String,
        tourDate: String,
        deputyFileName: String,
        fileText: String
    ) {
        // The dialog cannot be cancelled by the user, so it closes only through one of the delayed
        // dismiss calls below. Each path that ends without coroutine cancellation schedules one.
        val dialog = ProgressDialog(view.context())
        dialog.setMessage(view.context().getString(R.string.loading_add_text, fileText))
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCancelable(false)
        dialog.show()

        lifecycleScope.launch {
            try {
                // 資料更新 request api, 存檔, 取得 intent
                val downloadHotelListFileResponse =
                    repository.downloadHotelList(tourCode, tourDate)

                dialog.setMessage(view.context().getString(R.string.data_check_msg16))
                // A failed save is logged and reported but does not stop the flow. The intent
                // lookup that follows decides whether the user sees success or failure.
                try {
                    FileManager.saveHotelList(
                        view.context(),
                        downloadHotelListFileResponse,
                        tourCode,
                        deputyFileName
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().apply {
                        log("ScheduleDetailPresenter getHotelListFile $e")
                        recordException(e)
                    }
                }
                val mIntent =
                    FileManager.getHotelListFileIntent(view.context(), tourCode, deputyFileName)
                // A null intent ends the flow with the failure message, and the dialog is
                // dismissed 500 ms later.
                if (mIntent == null) {
                    dialog.setMessage(view.context().getString(R.string.loading_fail2))
                    Handler().postDelayed({ dialog.dismiss() }, 500)
                    return@launch
                }

                dialog.setMessage(view.context().getString(R.string.loading_to_start_add_text))
                // The 500 ms delay keeps the final message readable before the dialog closes and
                // the view receives the intent.
                Handler().postDelayed({
                    dialog.dismiss()
                    view.onDownloadHotelListSuccess(mIntent, deputyFileName)
                }, 500)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                dialog.setMessage(view.context().getString(R.string.loading_fail3))
                FirebaseCrashlytics.getInstance().apply {
                    log("ScheduleDetailPresenter DownloadHotelListFailed")
                    recordException(e)
                }
                Handler().postDelayed({ dialog.dismiss() }, 500)
            }
        }
    }

    /**
     * Any exception is passed to the inherited handleException along with the view. Unlike the
     * hotel list flow, cancellation is not rethrown separately here.
     */
    override fun getScheduleDetail(scheduleNo: String) {
        lifecycleScope.launch {
            try {
                val scheduleDetailResponse = repository.getScheduleDetail(scheduleNo)
                view.onBindScheduleDetail(scheduleDetailResponse)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
