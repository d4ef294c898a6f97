/*
 * Drives the domestic trip date-selection screen: it fetches order data, per-date prices and
 * calendar info through the repository on the lifecycle scope and hands each result to the view.
 * Every fetch shows a loading indicator, hides it in a finally block and routes failures to
 * handleException. Price and calendar fetches keep their Job, so a new call cancels the previous
 * one if it is still running. Calendar info is split into two-month ranges that are requested in
 * parallel and merged into one response. When a price lookup reports the chosen date sold out, the
 * note list stored by saveCalendarNoteList is updated and passed back to the view.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateDepartureDate
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.StringRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectDateRepository

class TripDomesticOrderSelectDatePresenter(
  private val lifecycleScope: CoroutineScope,
  private val view: TripDomesticOrderSelectDateContract.View,
  private val stringRepository: StringRepository
) : BasePresenter(), TripDomesticOrderSelectDateContract.Presenter {

  private val repository = TripDomesticOrderSelectDateRepository(NetworkService.tripDomesticOrderSelectDateApi)

  /**
   * Cancelled on each new price request, so only the latest selected date's result reaches the
   * view.
   */
  private var calendarPriceByDateJob: Job? = null

  private var calendarInfoJob: Job? = null

  /**
   * Stays null until saveCalendarNoteList is called; while it is null, updateCalendarNoteList
   * leaves it null and onDateSoldOut receives null.
   */
  private var calendarNoteList: MpPredictedFareResponse? = null

  override fun getOrderSelectDate(tourNo: Int) {
    view.startLoading()

    lifecycleScope.launch {
      try {
        val response = repository.getOrderSelectDate(tourNo)

        view.onBindOrderSelectDate(response)
        // Set only after binding succeeds, so a failed load never reaches this line.
        view.isInitialized = true
      } catch (e: Exception) {
        handleException(view, e)
      } finally {
        view.stopLoading()
      }
    }
  }

  override fun getPriceByDate(
    request: TripDomesticOrderSelectDatePriceByDateRequest,
    isCheckSoldOut: Boolean
  ) {
    view.startLoading(BackgroundColor.TRANSPARENT)

    calendarPriceByDateJob?.cancel()
    calendarPriceByDateJob = lifecycleScope.launch {
      try {
        val response = repository.getPriceByDate(request)

        // A non-empty sold-out note marks the date unavailable; the note list is updated first so
        // the view receives the marked entry.
        if (response.priceDetail.soldOutNote.isNotEmpty()) {
          updateCalendarNoteList(request.tourDate)
          view.onDateSoldOut(calendarNoteList, response.priceDetail.soldOutNote)
        } else {
          view.onBindDateCanSelected()
        }

        // When isCheckSoldOut is true, the call only checks availability and skips rebinding
        // prices.
        if (!isCheckSoldOut) {
          view.onBindPriceByDate(response)
          view.updatePriceNote(response.priceDetail.priceNote)
        }
      } catch (e: Exception) {
        handleException(view, e)
      } finally {
        view.stopLoading()
      }
    }
  }

  override fun getCalendarInfo(
    request: TripDomesticOrderSelectDateCalendarInfoRequest,
    date: TripDomesticOrderSelectDateDepartureDate,
    isFirstClick: Boolean
  ) {
    view.startLoading(BackgroundColor.TRANSPARENT)

    val requests = createCalendarInfoAllRequests(request)
    calendarInfoJob?.cancel()
    calendarInfoJob = lifecycleScope.launch {
      try {
        // Query every two-month range in parallel
        val deferredResults = coroutineScope {
          requests
            .map { singleRequest -> async { repository.getCalendarInfo(singleRequest) } }
            .awaitAll()
        }

        val mergeResult = getMergeResponse(deferredResults)

        view.onBindCalendarInfo(mergeResult, date, isFirstClick)
      } catch (e: Exception) {
        handleException(view, e)
      } finally {
        view.stopLoading()
      }
    }
  }

  fun saveCalendarNoteList(noteList: MpPredictedFareResponse) {
    calendarNoteList = noteList
  }

  private fun createCalendarInfoAllRequests(
    param: TripDomesticOrderSelectDateCalendarInfoRequest
  ): List<TripDomesticOrderSelectDateCalendarInfoRequest> {
    val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    var startDate = LocalDate.parse(param.startDate, formatter)
    val endDate = LocalDate.parse(param.endDate, formatter)

    val resultList = mutableListOf<TripDomesticOrderSelectDateCalendarInfoRequest>()

    // Example: a start on day 15 of one month and an end on day 10 four months later gives two
    // requests, day 15 to day 14 two months on, then the next day 15 to the overall end. A start
    // after the end yields an empty list, which makes getMergeResponse's first() throw into the
    // caller's catch.
    while (!startDate.isAfter(endDate)) {
      val calculatedEnd = startDate.plusMonths(2).minusDays(1)
      val validEnd = if (calculatedEnd.isAfter(endDate)) endDate else calculatedEnd

      val request = TripDomesticOrderSelectDateCalendarInfoRequest(
        tourNo = param.tourNo,
        startDate = startDate.format(formatter),
        endDate = validEnd.format(formatter),
        departurePlaceValue = param.departurePlaceValue,
        calendarInfoTourOptionList = param.calendarInfoTourOptionList
      )

      resultList.add(request)
      startDate = startDate.plusMonths(2)
    }

    return resultList
  }

  private fun getMergeResponse(
    data: List<TripDomesticOrderSelectDateCalendarInfoResponse>
  ): TripDomesticOrderSelectDateCalendarInfoResponse {
    // Day lists are joined in request order, which is chronological because awaitAll keeps input
    // order; every other field comes from the first range only.
    val mergedDayList = data.flatMap { it.dayList }

    return TripDomesticOrderSelectDateCalendarInfoResponse(
      thsrRoomId = data.first().thsrRoomId,
      roomTypeDataList = data.first().roomTypeDataList,
      dayList = mergedDayList,
      priceRemark = data.first().priceRemark,
      remarkColor = data.first().remarkColor
    )
  }

  private fun updateCalendarNoteList(selectedDate: String) {
    val noteText = stringRepository.getString(R.string.date_sold_out_text)
    val noteTextColor = stringRepository.getString(R.color.gray_700)

    // Only entries whose date string equals the selected date get the sold-out text and color; the
    // rest are kept unchanged.
    calendarNoteList = calendarNoteList?.let {
      val updatedNoteList = it.noteList.map { info ->
        if (info.date == selectedDate) {
          info.copy(note = noteText, color = noteTextColor)
        } else {
          info
        }
      }

      it.copy(noteList = updatedNoteList)
    }
  }
}
