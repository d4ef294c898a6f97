/*
 * Presenter for the multi-segment flight list screen: each public method launches one coroutine on
 * the given scope, calls the repository, and routes the result or the failure to the view. Any
 * response with a non-empty errorMessage goes to onExpired instead of being bound. The fare-rule
 * and segment-detail calls share breakdownSelectNo as a "latest selection" marker, and the two
 * fare predictions each keep the UUID of their latest request. In both cases, a reply that arrives
 * after a newer call has replaced the marker is dropped.
 */
package tw.com.valrovio.ui.mp.list

import java.net.ConnectException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.request.mp.MpBookingDetailRequest
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpRepository

class MpFlightListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpFlightListContract.View,
) : BasePresenter(), MpFlightListContract.Presenter {

    /**
     * Built once per presenter from the three NetworkService APIs, and used by every method below.
     */
    private val repository: MpRepository =
        MpRepository(
            NetworkService.mpHomeApi,
            NetworkService.mpBookingApi,
            NetworkService.mpSearchApi
        )
    /**
     * Written by both getFareRule and getAllSegmentDetail before they launch, and compared in
     * their coroutines with the value they captured. Example: a call for "A" and then one for "B";
     * when A's reply arrives the field holds "B", so A is ignored. Two calls with the same value
     * both deliver.
     */
    private var breakdownSelectNo: String = ""
    /**
     * Assigned just before the coroutine that reads it is launched, so the lateinit read always
     * follows an assignment.
     */
    private lateinit var latestPredictedFareForWeeklyRequestUuid: UUID
    private lateinit var latestPredictedFareRequestUuid: UUID

    /**
     * 取得票證規則
     */
    override fun getFareRule(pageId: String, breakdownSelectNo: String) {
        this.breakdownSelectNo = breakdownSelectNo
        lifecycleScope.launch {
            try {
                val fareRule = repository.getFareRule(
                    request = MpBookingDetailRequest(
                        pageId = pageId,
                        breakdownSelectNo = breakdownSelectNo
                    )
                )
                // Drops the reply if another fare-rule or segment-detail call has since changed
                // breakdownSelectNo.
                if (this@MpFlightListPresenter.breakdownSelectNo == breakdownSelectNo) {
                    when {
                        // An error message takes precedence: the rule list is not bound even if
                        // present.
                        fareRule.errorMessage.isNotEmpty() -> {
                            view.onExpired(fareRule.errorMessage)
                        }
                        else -> {
                            view.onBindFareRule(ruleInfoList = fareRule.ruleInfoList)
                        }
                    }
                }
            } catch (exception: Exception) {
                // Failures are guarded too, so a stale request cannot open an error bottom sheet
                // over a newer selection.
                if (this@MpFlightListPresenter.breakdownSelectNo == breakdownSelectNo) {
                    when (exception) {
                        is ConnectException -> {
                            view.onNetWorkErrorFromBottomSheet()
                        }
                        is ApiFailException -> {
                            view.onApiFailFromBottomSheet(exception.alertMsg)
                        }
                        else -> {
                            // Any exception other than a connection failure or an ApiFailException
                            // gets a generic string resource.
                            view.onApiFailFromBottomSheet(view.context().getString(R.string.error_occurred5))
                        }
                    }
                }
            }
        }
    }

    /**
     * 取得該航段的所有詳細資訊
     */
    override fun getAllSegmentDetail(pageId: String, breakdownSelectNo: String) {
        this.breakdownSelectNo = breakdownSelectNo
        lifecycleScope.launch {
            try {
                val multiSegmentDetail = repository.getMpBookingDetail(
                    request = MpBookingDetailRequest(
                        pageId = pageId,
                        breakdownSelectNo = breakdownSelectNo
                    )
                )
                // Because the marker is shared with getFareRule, a fare-rule call for a different
                // breakdown also discards this pending detail reply, and the reverse.
                if (this@MpFlightListPresenter.breakdownSelectNo == breakdownSelectNo) {
                    when {
                        multiSegmentDetail.errorMessage.isNotEmpty() -> {
                            view.onExpired(multiSegmentDetail.errorMessage)
                        }
                        else -> {
                            view.onBindAllSegmentDetail(multiSegmentDetail)
                        }
                    }
                }
            } catch (exception: Exception) {
                if (this@MpFlightListPresenter.breakdownSelectNo == breakdownSelectNo) {
                    when (exception) {
                        is ConnectException -> {
                            view.onNetWorkErrorFromBottomSheet()
                        }
                        is ApiFailException -> {
                            view.onApiFailFromBottomSheet(exception.alertMsg)
                        }
                        else -> {
                            view.onApiFailFromBottomSheet(view.context().getString(R.string.error_occurred5))
                        }
                    }
                }
            }
        }
    }

    /**
     * 取得搜尋結果
     */
    override fun getMpSearchResult(searchRequest: MpSearchRequest, filterCondition: String) {
        // Disabled before launching; the finally block re-enables it once the search ends, whether
        // it succeeded or threw.
        view.disableButton()
        lifecycleScope.launch {
            try {
                val searchResult = repository.getMpSearchResult(searchRequest)
                // Checked in order: expiry first, then a complete result, and anything else counts
                // as empty.
                when {
                    searchResult.errorMessage.isNotEmpty() -> {
                        view.onExpired(searchResult.errorMessage)
                    }
                    // All four parts must be non-null; the smart cast lets multiSegmentList be
                    // checked for emptiness directly. If any part is null, the result is treated
                    // as empty rather than bound partially.
                    searchResult.searchDetail != null &&
                            searchResult.multiSegmentList != null &&
                            searchResult.flightSegmentList != null &&
                            searchResult.flightList != null -> {
                        if (searchResult.multiSegmentList.isEmpty()) {
                            view.onSearchResultEmpty()
                        } else {
                            view.onBindSearchResult(response = searchResult, filterCondition = filterCondition)
                        }
                    }
                    else -> {
                        view.onSearchResultEmpty()
                    }
                }
            } catch (exception: Exception) {
                // Unlike the bottom-sheet calls, search failures go to the shared handling in
                // BasePresenter.
                handleException(view = view, throwable = exception)
            } finally {
                view.enableButton()
            }
        }
    }

    /**
     * 預測週間票價格
     */
    override fun getPredictedFareWeekly(request: MpSearchRequest) {
        val uuid = UUID.randomUUID()
        latestPredictedFareForWeeklyRequestUuid = uuid
        lifecycleScope.launch {
            try {
                val predictedList = repository.getPredictedFareWeekly(request)
                // The success is only shown if no newer weekly prediction was started while this
                // one ran.
                if (uuid == latestPredictedFareForWeeklyRequestUuid) {
                    view.onGetPredictedFareSuccess(predictedList)
                }
            } catch (e: Exception) {
                view.onGetPredictedFareFailure()
            }
        }
    }

    /**
     * 預測票價格
     */
    override fun getPredictedFare(request: MpSearchRequest) {
        val uuid = UUID.randomUUID()
        // Kept in its own field apart from the weekly UUID, so a weekly request and a plain
        // request never invalidate each other, even though both report through
        // onGetPredictedFareSuccess.
        latestPredictedFareRequestUuid = uuid
        lifecycleScope.launch {
            try {
                val predictedList = repository.getPredictedFare(request)
                if (uuid == latestPredictedFareRequestUuid) {
                    view.onGetPredictedFareSuccess(predictedList)
                }
            } catch (e: Exception) {
                // 預測票價失敗時不處理
            }
        }
    }

    /**
     * 取得搜尋地點初始資料
     */
    override fun getSearchLocationInit() {
        // There is no staleness guard here: every call binds its own result when it arrives.
        lifecycleScope.launch {
            try {
                val searchLocation = repository.getSearchLocationInit()
                view.onBindSearchLocationInit(searchLocation)
            } catch (exception: Exception) {
                handleException(view = view, throwable = exception)
            }
        }
    }
}
