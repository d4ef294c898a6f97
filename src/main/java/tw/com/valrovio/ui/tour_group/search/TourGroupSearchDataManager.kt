/*
 * Holds the tour-group search form for two modes, foreign and domestic, each in its own
 * TourGroupSearchData record, and tourMode selects which record every callback reads or writes.
 * initSearchInitData stores a default departure-date range per mode. An initSearchData method then
 * builds the current mode's record, either from defaults or from the last search saved in
 * preferences, and each picker callback updates one field and usually pushes the record back
 * through bindSearchData. On search, fieldCheck validates the form; sendAndSaveRequest then saves
 * it as a delimited string, logs an analytics event and hands a TourGroupListRequest to the
 * listener. The init method for a mode must run before any callback touches that mode's lateinit
 * record.
 */
package tw.com.valrovio.ui.tour_group.search

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.DepartureDateRange
import tw.com.valrovio.api.response.tour_group.ProductType
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.storage.preference.PreferencesKey
import tw.com.valrovio.storage.preference.PreferencesTool
import tw.com.valrovio.ui.tour_group.home.TourSearchMode

class TourGroupSearchDataManager(private val context: Context) {
    /**
     * There is one record per mode, so switching modes keeps each form's edits. Reading a record
     * before its init method has run throws UninitializedPropertyAccessException.
     */
    private lateinit var tourSearchDataTempForDomestic: TourGroupSearchData
    private lateinit var tourSearchDataTempForForeign: TourGroupSearchData
    /**
     * Each init method sets this, and every callback uses it to pick the record. It starts as
     * Foreign.
     */
    private var tourMode = TourSearchMode.Foreign
    private var listener: TourGroupSearchDataManagerListener? = null
    /**
     * These stay null until initSearchInitData finds a matching entry. A null range leaves the
     * default start and end dates null.
     */
    private var dataRangeForForeign: DepartureDateRange? = null
    private var dataRangeForDomestic: DepartureDateRange? = null

    /**
     * For each mode, the first entry whose tourType equals the literal wins, and no match gives
     * null. Call this before the init methods, because they read these ranges when building
     * defaults.
     */
    fun initSearchInitData(searchInitData: List<SearchInit>) {
        dataRangeForForeign =
            searchInitData.firstOrNull { it.tourType == "國外" }?.departureDateRange
        dataRangeForDomestic =
            searchInitData.firstOrNull { it.tourType == "國內" }?.departureDateRange
    }

    /**
     * The stored record is used only when isFromHome is false and a saved search exists; otherwise
     * fresh defaults are built. Example: from home with a null defaultDeparture, departure becomes
     * the no_limit text with code "*", and destination has an empty code, so checkTourField asks
     * for a destination until one is picked.
     */
    fun initSearchDataForForeign(defaultDeparture: TourTypeData?, isFromHome: Boolean) {
        // 設定出發地、目的地、旅遊型態的預設值
        tourMode = TourSearchMode.Foreign
        val tourSearchRecord = getTourSearchRecordForAbroadFromDB()
        if (!isFromHome && tourSearchRecord != null) {
            tourSearchDataTempForForeign = tourSearchRecord
        } else {
            tourSearchDataTempForForeign = TourGroupSearchData()
            tourSearchDataTempForForeign.searchDataDetail = TourSearchDataDetail(
                departure = defaultDeparture ?: TourTypeData(context.getString(R.string.no_limit), "*"),
                destination = TourTypeData("", ""),
                departureStartDate = dataRangeForForeign?.startDate?.let { transferStringToDate(it) },
                departureEndDate = dataRangeForForeign?.endDate?.let { transferStringToDate(it) },
                isAbleToOrder = true,
                isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
            )
            // The default product type has the code "全部". onTourTypeResultBack later overwrites
            // this object's name and code in place.
            tourSearchDataTempForForeign.tourType = TourTypeData(context.getString(R.string.no_limit), "全部")
        }
        // Pushes the newly built record to the listener, if one is set, so the form shows it.
        bindSearchData()
    }

    /**
     * Works the same way as the foreign version, but uses the domestic preference key, the
     * domestic date range and the domestic record.
     */
    fun initSearchDataForDomestic(defaultDeparture: TourTypeData?, isFromHome: Boolean) {
        // 設定出發地、目的地、旅遊型態的預設值
        tourMode = TourSearchMode.Domestic
        val tourSearchRecord = getTourSearchRecordForDomesticFromDB()
        if (!isFromHome && tourSearchRecord != null) {
            tourSearchDataTempForDomestic = tourSearchRecord
        } else {
            tourSearchDataTempForDomestic = TourGroupSearchData()
            tourSearchDataTempForDomestic.searchDataDetail = TourSearchDataDetail(
                departure = defaultDeparture ?: TourTypeData(context.getString(R.string.no_limit), "*"),
                destination = TourTypeData("", ""),
                departureStartDate = dataRangeForDomestic?.startDate?.let { transferStringToDate(it) },
                departureEndDate = dataRangeForDomestic?.endDate?.let { transferStringToDate(it) },
                isAbleToOrder = true,
                isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
            )
            tourSearchDataTempForDomestic.tourType = TourTypeData(context.getString(R.string.no_limit), "全部")
        }
        bindSearchData()
    }


    // 點“搜尋”時系統驗證搜尋條件欄位內容是否符合規則
    fun fieldCheck(context: Context, searchFrom: String) {
        // 設定出發日不能小於今天
        val today = Date(); val calendar = Calendar.getInstance(); calendar.time = today; calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time
        // No initialization check is made here, so the current mode's record must already exist.
        val tourSearchRecord = when (tourMode) {
            TourSearchMode.Foreign -> tourSearchDataTempForForeign
            TourSearchMode.Domestic -> tourSearchDataTempForDomestic
            else -> throw Exception("No Match TourMode")
        }
        val tourField = tourSearchRecord.searchDataDetail
        val error = checkTourField(tourField)
        // A null start date falls back to now, which fails the strict comparison. checkTourField
        // reports null dates before that can matter.
        val departDateStartDate = tourField.departureStartDate ?: today
        tourField.departureEndDate
        // A field error takes precedence, so only one message reaches the listener per click.
        if (error != null) { listener?.onSearchClickButError(error) }
        else if (departDateStartDate.time > today.time) {
            sendAndSaveRequest(context, searchFrom)
        }
        else {
            listener?.apply {
                val msg = context.getString(R.string.tour_departure_date_alert, transferDateToString(tomorrow))
                onSearchClickButError(msg) }
        }
    }

    /**
     * Modes other than the two are ignored here, while onTourGuaranteedClickResultBack raises an
     * error for them.
     */
    fun onIsAbleToOrderClickResultBack(isAbleToOrder: Boolean) {
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchDataTempForForeign.searchDataDetail.isAbleToOrder = isAbleToOrder
            }
            TourSearchMode.Domestic -> {
                tourSearchDataTempForDomestic.searchDataDetail.isAbleToOrder = isAbleToOrder
            }
            else -> {}
        }
        bindSearchData()
    }
    fun onTourGuaranteedClickResultBack(isChecked: Boolean) {
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchDataTempForForeign.searchDataDetail.isTourGuaranteed = isChecked
            }
            TourSearchMode.Domestic -> {
                tourSearchDataTempForDomestic.searchDataDetail.isTourGuaranteed = isChecked
            }
            else -> error("Unsupported tourMode: $tourMode")
        }
        bindSearchData()
        // The flag is stored under one key for both modes. Later inits and sendAndSaveRequest read
        // it from preferences rather than from the record.
        PreferencesTool.putBoolean(PreferencesKey.TOUR_IS_GUARANTEED, isChecked)
    }

    fun setListener(listener: TourGroupSearchDataManagerListener) { this.listener = listener }

    /**
     * Returns without notifying anyone if the current mode's record has not been built yet.
     */
    fun onLocationClickResultBack(editingField: EditingLocationField, tour: TourTypeData) {
        if (tourMode == TourSearchMode.Foreign && !this::tourSearchDataTempForForeign.isInitialized ||
            tourMode == TourSearchMode.Domestic && !this::tourSearchDataTempForDomestic.isInitialized) {
            return
        }

        val tourSearchRecord: TourGroupSearchData
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            else -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
        }
        val tourField = tourSearchRecord.searchDataDetail
        when (editingField) {
            EditingLocationField.DESTINATION -> {
                tourField.destination = tour
                bindSearchData()
            }
            // A departure change is stored but not pushed to the listener; only a destination
            // change calls bindSearchData.
            EditingLocationField.DEPARTURE -> tourField.departure = tour
        }
    }

    fun onDateFieldResultBack(startDate: Date?, endDate: Date?) {
        val tourSearchRecord: TourGroupSearchData
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            TourSearchMode.Domestic -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
            else -> throw Exception("No Match TourMode")
        }
        // Null dates are accepted here; checkTourField reports them when search is clicked.
        tourSearchRecord.searchDataDetail.departureStartDate = startDate
        tourSearchRecord.searchDataDetail.departureEndDate = endDate
        bindSearchData()
    }

    fun onTourTypeResultBack(productType: ProductType) {
        val tourSearchRecord: TourGroupSearchData
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            TourSearchMode.Domestic -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
            else -> throw Exception("No Match TourMode")
        }
        // Mutates the existing tourType object, so anything holding a reference to it sees the new
        // name and code.
        tourSearchRecord.tourType.name = productType.productTypeName
        tourSearchRecord.tourType.code = productType.productTypeCode
        bindSearchData()
    }

    /**
     * The first failing rule wins, in the order departure, destination, dates. An empty code
     * counts as missing, while "*" counts as set.
     */
    private fun checkTourField(tourField: TourSearchDataDetail): String? {
        var error: String? = null
        if (tourField.departure.code == "") {
            error = context.getString(R.string.please_enter_departure)
        } else if (tourField.destination.code == "") {
            error = context.getString(R.string.please_enter_destination)
        } else if (tourField.departureStartDate == null || tourField.departureEndDate == null) {
            error = context.getString(R.string.please_enter_departure_date)
        }
        return error
    }

    /**
     * Expects "typeName|typeCode|depName~depCode~destName~destCode~start~end~isAbleToOrder", as
     * written by saveRecentSearchForSearchField. Empty dates become null. Any text other than
     * "true" (case-insensitive) becomes false. A string with fewer parts throws
     * IndexOutOfBoundsException. isTourGuaranteed comes from its own preference, not from the
     * string.
     */
    private fun getTourSearchRecordForAbroadFromDB(): TourGroupSearchData? {
        var tourSearchRecord: TourGroupSearchData? = null
        val recordFromDB = PreferenceManager.getTourGroupLastSearchForAbroad()
        if (recordFromDB.isNotEmpty()) {
            tourSearchRecord = TourGroupSearchData()
            val recordArray = recordFromDB.split("|")
            tourSearchRecord.tourType = TourTypeData(recordArray[0], recordArray[1])
            val detailArray = recordArray[2].split("~")
            tourSearchRecord.searchDataDetail = TourSearchDataDetail(
                TourTypeData(detailArray[0], detailArray[1]),
                TourTypeData(detailArray[2], detailArray[3]),
                transferStringToDate(detailArray[4]),
                transferStringToDate(detailArray[5]),
                detailArray[6].toBoolean(),
                isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
            )
        }
        return tourSearchRecord
    }
    /**
     * Same parsing as the foreign version, but reading the domestic preference key.
     */
    private fun getTourSearchRecordForDomesticFromDB(): TourGroupSearchData? {
        var tourSearchRecord: TourGroupSearchData? = null
        val recordFromDB = PreferenceManager.getTourGroupLastSearchForDomestic()
        if (recordFromDB.isNotEmpty()) {
            tourSearchRecord = TourGroupSearchData()
            val recordArray = recordFromDB.split("|")
            tourSearchRecord.tourType = TourTypeData(recordArray[0], recordArray[1])
            val detailArray = recordArray[2].split("~")
            tourSearchRecord.searchDataDetail = TourSearchDataDetail(
                TourTypeData(detailArray[0], detailArray[1]),
                TourTypeData(detailArray[2], detailArray[3]),
                transferStringToDate(detailArray[4]),
                transferStringToDate(detailArray[5]),
                detailArray[6].toBoolean(),
                isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
            )
        }
        return tourSearchRecord
    }


    /**
     * The search is saved before the request is built. The !! on the dates relies on fieldCheck
     * having already rejected null dates.
     */
    private fun sendAndSaveRequest(context: Context, searchFrom: String) {
        saveRecentSearchForSearchField()

        val tourSearchRecord: TourGroupSearchData
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            else -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
        }
        val tourField = tourSearchRecord.searchDataDetail
        val request = TourGroupListRequest(
            startDate = transferDateToString(tourField.departureStartDate!!),
            endDate = transferDateToString(tourField.departureEndDate!!),
            departureCityCode = tourField.departure.code,
            destinationCode = tourField.destination.code,
            destinationName = tourField.destination.name,
            isCanJoin = tourField.isAbleToOrder,
            productTypeCode = tourSearchRecord.tourType.code,
            isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
        )

        val bundle = Bundle()
        // The destination name is logged as the analytics item name for the group-search event.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tourField.destination.name)
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_SEARCH)
        // Passes the request along with the form detail and the display name of the product type.
        listener?.search(request, tourField, tourSearchRecord.tourType.name)
    }

    private fun saveRecentSearchForSearchField() {
        val tourSearchRecord: TourGroupSearchData
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            TourSearchMode.Domestic -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
            else -> throw Exception("No Match TourMode")
        }
        val tourField = tourSearchRecord.searchDataDetail
        // Builds a string such as
        // "name|code|depName~depCode~destName~destCode~yyyy/MM/dd~yyyy/MM/dd~true", which
        // getTourSearchRecord...FromDB splits on "|" and then "~".
        val allSearchFieldStr = "${tourSearchRecord.tourType.name}|" +
                "${tourSearchRecord.tourType.code}|" +
                "${tourField.departure.name}~" +
                "${tourField.departure.code}~" +
                "${tourField.destination.name}~" +
                "${tourField.destination.code}~" +
                "${transferDateToString(tourField.departureStartDate!!)}~" +
                "${transferDateToString(tourField.departureEndDate!!)}~" +
                "${tourField.isAbleToOrder}"
        when (tourMode) {
            TourSearchMode.Foreign -> {
                PreferenceManager.saveTourGroupLastSearchForAbroad(allSearchFieldStr)
            }
            else -> {
                PreferenceManager.saveTourGroupLastSearchForDomestic(allSearchFieldStr)
            }
        }
    }

    private fun bindSearchData() {
        // The record is null only for a mode other than the two; in that case nothing is sent.
        val tourSearchRecord: TourGroupSearchData?
        when (tourMode) {
            TourSearchMode.Foreign -> {
                tourSearchRecord = tourSearchDataTempForForeign
            }
            TourSearchMode.Domestic -> {
                tourSearchRecord = tourSearchDataTempForDomestic
            }
            else -> {
                tourSearchRecord = null
            }
        }
        if (tourSearchRecord != null) {
            listener?.bindSelectedSearchData(tourSearchRecord)
        }
    }

    private fun transferDateToString(date: Date): String {
        // Uses the same pattern and locale as transferStringToDate, so saved strings parse back to
        // the same day.
        return SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date)
    }

    /**
     * An empty string gives null. A non-empty string that does not match the pattern makes
     * SimpleDateFormat.parse throw ParseException.
     */
    private fun transferStringToDate(string: String): Date? {
        return if (string.isNotEmpty())
            SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(string)
        else
            null
    }

    /**
     * Implemented by the screen. search receives a validated request, bindSelectedSearchData
     * redraws the form, and onSearchClickButError shows a validation message.
     */
    interface TourGroupSearchDataManagerListener {
        fun search(
            tourSearchRequest: TourGroupListRequest,
            tourDetail: TourSearchDataDetail,
            tourTypeName: String
        )

        fun bindSelectedSearchData(searchData: TourGroupSearchData)
        fun onSearchClickButError(toastMsg: String)
    }

}
