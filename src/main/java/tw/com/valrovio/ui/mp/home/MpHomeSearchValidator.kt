/*
 * Validates the home search form state before a search runs. It returns either a success object
 * carrying the search parameters or an error wrapping the Effect the screen should show. The
 * one-way/round-trip check and the multi-segment check are independent of each other. Each returns
 * at the first rule that fails, so a call reports only one error, and neither method changes the
 * state it reads.
 */
package tw.com.valrovio.ui.mp.home

import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchUiState
import tw.com.valrovio.util.DateFormat

class MpHomeSearchValidator {

    /**
     * 驗證單行程或來回查詢條件。
     * @return [OneWayOrRoundSearchValidateResult] 成功時含查詢參數，驗證失敗時為對應的錯誤 Effect。
     */
    fun validateOneWayOrRoundSearch(
        uiState: MpHomeSearchUiState,
        searchInit: MpHomeInitResponse?
    ): OneWayOrRoundSearchValidateResult {
        val departureLocation = uiState.departureLocation
        // Fields are checked in the order departure, destination, then start date, so with several
        // fields missing only the earliest one's error is shown.
        if (departureLocation.locationCode.isBlank()) {
            return OneWayOrRoundSearchValidateResult.Error(MpHomeContract.Effect.ShowNoDepartureError)
        }
        val destinationLocation = uiState.destinationLocation
        if (destinationLocation.locationCode.isBlank()) {
            return OneWayOrRoundSearchValidateResult.Error(MpHomeContract.Effect.ShowNoDestinationError)
        }
        val startDate = uiState.startDate
        if (startDate.isEmpty()) {
            return OneWayOrRoundSearchValidateResult.Error(MpHomeContract.Effect.ShowNoDateError)
        }
        // With no init data the location-list rule is skipped entirely and any non-blank pair of
        // locations passes.
        if (searchInit != null) {
            val taiwanCode = searchInit.locationList.map { it.locationCode }
            // Only one end has to match a code in locationList: a departure in the list with a
            // destination outside it still passes.
            val isTaiwanAvailable =
                taiwanCode.contains(departureLocation.locationCode) ||
                        taiwanCode.contains(destinationLocation.locationCode)
            if (!isTaiwanAvailable) {
                return OneWayOrRoundSearchValidateResult.Error(MpHomeContract.Effect.ShowNoTaiwanLocationError)
            }
        }
        return OneWayOrRoundSearchValidateResult.Success(
            departure = departureLocation,
            destination = destinationLocation,
            startDate = startDate,
            endDate = uiState.endDate
        )
    }

    /**
     * 驗證多地點查詢條件。
     * @return [MultiSearchValidateResult] 成功時含各段資料，驗證失敗時為對應的錯誤 Effect。
     */
    fun validateMultiSearch(
        uiState: MpHomeSearchUiState,
        searchInit: MpHomeInitResponse?
    ): MultiSearchValidateResult {
        // A null state or null list skips the loop and yields Success with an empty segment list.
        val segments = uiState.multipleSegmentsUiState?.segmentsList
        // Holds the previous segment's start date so each segment can be compared with the one
        // before it.
        var lastEndDate: String? = null
        val locations = mutableListOf<MultiSegmentResult>()
        segments?.forEachIndexed { index, segment ->
            val departureLocation = segment.departureLocation
            if (departureLocation.locationCode.isBlank()) {
                return MultiSearchValidateResult.Error(
                    MpHomeContract.Effect.ShowMultiNoDepartureError(index)
                )
            }
            val startDate = segment.startDate
            if (startDate.isEmpty()) {
                return MultiSearchValidateResult.Error(
                    MpHomeContract.Effect.ShowMultiNoDateError(index)
                )
            }
            // Whenever either parse yields null the order check is skipped, which includes the
            // first segment while lastEndDate is still null.
            val startDateObj = DateFormat.parseStringToDate(lastEndDate, "yyyy/MM/dd")
            val endDateObj = DateFormat.parseStringToDate(startDate, "yyyy/MM/dd")
            // The comparison is strict: a segment on the same day as the previous one fails, and
            // only a later day passes.
            if (startDateObj != null && endDateObj != null && endDateObj <= startDateObj) {
                return MultiSearchValidateResult.Error(
                    MpHomeContract.Effect.ShowMultiDateOrderError(index)
                )
            }
            // The destination is checked after the date order, so a segment with both a bad date
            // order and no destination reports the date error.
            val destinationLocation = segment.destinationLocation
            if (destinationLocation.locationCode.isBlank()) {
                return MultiSearchValidateResult.Error(
                    MpHomeContract.Effect.ShowMultiNoDestinationError(index)
                )
            }
            locations.add(
                MultiSegmentResult(
                    departure = departureLocation,
                    destination = destinationLocation,
                    startDate = startDate
                )
            )
            // Set only after the segment passes every check, so the next comparison always uses an
            // accepted date.
            lastEndDate = segment.startDate
        }
        return MultiSearchValidateResult.Success(locations)
    }

    /**
     * Error carries the Effect holding the failing segment's index, and Success keeps the segments
     * in input order.
     */
    sealed class MultiSearchValidateResult {
        data class Error(val effect: MpHomeContract.Effect) : MultiSearchValidateResult()
        data class Success(val segments: List<MultiSegmentResult>) : MultiSearchValidateResult()
    }

    data class MultiSegmentResult(
        val departure: Location,
        val destination: Location,
        val startDate: String
    )

    sealed class OneWayOrRoundSearchValidateResult {
        data class Error(val effect: MpHomeContract.Effect) : OneWayOrRoundSearchValidateResult()

        data class Success(
            val departure: Location,
            val destination: Location,
            val startDate: String,
            val endDate: String
        ) : OneWayOrRoundSearchValidateResult()
    }
}
