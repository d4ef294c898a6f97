/*
 * Loads a tour group order's detail and its instruction data on the given coroutine scope and
 * passes the results to the view. Order detail loading shows the view's progress bar around one
 * repository call. Instruction loading either binds the response directly or, when the response
 * flags a hotel Word file, shows a blocking dialog. It then downloads and saves that file in a
 * second coroutine and notifies the view. Exceptions from each request go to handleException with
 * the view.
 */
package tw.com.valrovio.ui.tour_group.order.detail

import android.app.ProgressDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupInstructionRepository
import tw.com.valrovio.repository.tour_group.TourGroupOrderDetailRepository
import tw.com.valrovio.util.FileManager

@Suppress("SameParameterValue")
class TourGroupOrderDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupOrderDetailContract.View
) : BasePresenter(), TourGroupOrderDetailContract.Presenter {

    /**
     * Assigned only on the Word-file path in getInstructionData, always before downloadFile is
     * started, whose finally block dismisses it.
     */
    private lateinit var progressDialog: ProgressDialog
    private val repository: TourGroupOrderDetailRepository = TourGroupOrderDetailRepository(NetworkService.tourGroupOrderDetailApi)
    /**
     * Builds a new repository on every call instead of keeping one as the order detail repository
     * does.
     */
    private fun getInstructionRepository(): TourGroupInstructionRepository {
        return TourGroupInstructionRepository(NetworkService.tourGroupInstructionApi)
    }

    override fun getOrderDetailData(request: MemberOrderDetailRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getOrderDetailData(request)
                view.onBindOrderDetail(response.orderDetailInfo)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs on success and on failure, so the progress bar shown before launch is
                // hidden either way.
                view.hideProgressBar()
            }
        }
    }

    override fun getInstructionData(tourCode: String, tourDate: String, orderNo: Int) {
        lifecycleScope.launch {
            try {
                val response = getInstructionRepository().getTourGroupInstructionDetail(tourCode, tourDate, orderNo)
                // A null flag counts as false, so the response is bound to the view as instruction
                // data.
                if (response.wordHotelMark == true) {
                    // The dialog cannot be cancelled by the user; it stays up until downloadFile's
                    // coroutine ends, on success or failure, or is dismissed at once if there is no path.
                    progressDialog = ProgressDialog(view.context()).apply {
                        setMessage(view.context().getString(R.string.data_check_msg15))
                        setProgressStyle(ProgressDialog.STYLE_SPINNER)
                        setCancelable(false)
                        show()
                    }
                    response.wordHotelPath?.let {
                        // Launches a separate coroutine and returns at once, so this coroutine
                        // ends while the dialog is still shown.
                        downloadFile(it, tourCode, orderNo.toString())
                    } ?: progressDialog.dismiss()
                } else {
                    view.onBindInstructionData(response)
                }

            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    private fun downloadFile(filePath: String, tourCode: String, orderNo: String) {
        lifecycleScope.launch {
            try {
                val body = getInstructionRepository().downloadFile(filePath)
                // The file is saved before the view is notified, so a failed download or save
                // never reaches onBindWordFile.
                FileManager.saveTourFile(view.context(), body, tourCode, orderNo)
                view.onBindWordFile(tourCode, orderNo)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                progressDialog.dismiss()
            }
        }
    }
}
