/*
 * A form view that shows tour search choices and reports every user choice to a host listener.
 * Data comes in through setTourSearchData, which supplies lists, the date bounds and the tour
 * types, and through updateSearchView, which supplies the current selections. Choices go out
 * through listener callbacks. The view also listens to the calendar and the tour type sheet it
 * creates, so picks come back through confirmSelected and onDocumentTypeSelected. setListener must
 * run before any click or setCalenderRange, since every handler asks the listener whether its data
 * is ready, and most handlers also pass a shared one-second debounce.
 */
package tw.com.valrovio.ui.tour_group.search

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.tour_group.DepartureCity
import tw.com.valrovio.api.response.tour_group.DepartureDateRange
import tw.com.valrovio.api.response.tour_group.ProductType
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.databinding.CustomViewTourSearchBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setCompoundDrawableTint
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode

/**
 * The constructor takes a Context and an AttributeSet, so the view can be inflated from a layout
 * file.
 */
class TourGroupSearchCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    CalendarView.CalendarViewListener,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener {
    /**
     * getApiStatus is the only query here and gates every click. The other methods report choices
     * made in this view.
     */
    interface TourGroupSearchCustomViewListener {
        fun updateDeparture(departure: String, departureCode: String)
        fun getApiStatus(): Boolean
        /**
         * isUserClick is true when the calendar confirms a range. It is false when
         * setCalenderRange applies a range passed in as text.
         */
        fun onDepartureDateClickResultBack(startDate: Date, endDate: Date, isUserClick: Boolean)
        fun onTourGuaranteedChecked(isChecked: Boolean)
        fun updateTourType(productType: ProductType)
        fun onIsOnlyAbleToOrderClick(isOnlyAbleToOrder: Boolean)
        fun onDestinationClick(destinationList: List<RegionList>)
        fun onSearchClick()
    }

    /**
     * The third argument, true, attaches the inflated layout to this LinearLayout, so the
     * binding's views are its children at once.
     */
    private val binding: CustomViewTourSearchBinding = CustomViewTourSearchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is lateinit, so a click, setCalenderRange or a spinner pick before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupSearchCustomViewListener
    /**
     * When set, its min and max bound the calendar; otherwise the calendar runs from today to two
     * years ahead.
     */
    private var calenderRange: DepartureDateRange? = null
    private var isGuaranteed = false
    private var selectedProductType: ProductType? = null
    private var departureNameList: List<DepartureCity> = emptyList()
    private var destinationList: List<RegionList> = emptyList()
    /**
     * Starts true, so the first tap on the filter turns it off.
     */
    private var isAbleToOrder = true

    /**
     * A new calendar view replaces this one each time the calendar opens. closeCalendarView needs
     * one to have been created.
     */
    private lateinit var calendarView: CalendarView
    /**
     * One dialog is created on first use and reused; only its content view changes per opening.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context, R.style.CalendarBottomSheetDialogTheme)
    }
    /**
     * These dates are set only by updateSearchView and setCalenderRange. The date handlers read
     * them to decide whether to reopen the calendar with the earlier range.
     */
    private var departureStartDate: Date? = null
    private var departureEndDate: Date? = null

    /**
     * Kept so a second sheet isn't opened over a showing one, and so the sheet can be dismissed
     * once a type is picked.
     */
    private var tourTypeBottomSheetDialog: BottomSheetDialog? = null

    /**
     * A debounce flag shared by every control that calls isClick.
     */
    private var clickInProgress = false

    init {
        // The toggle has no debounce: each tap that passes the data check flips the flag, restyles
        // the row, then notifies.
        binding.isOnlyAbleToOrder.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            isAbleToOrder = !isAbleToOrder
            updateSearchFilterChecked(binding.isOnlyAbleToOrder, isAbleToOrder)
            listener.onIsOnlyAbleToOrderClick(isAbleToOrder)
        }

        binding.checkTourGuaranteed.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            isGuaranteed = !isGuaranteed
            updateSearchFilterChecked(binding.checkTourGuaranteed, isGuaranteed)
            listener.onTourGuaranteedChecked(isGuaranteed)
        }

        binding.destinationClickLayout.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            if (isClick()) {
                listener.onDestinationClick(destinationList)
            }
        }

        binding.searchTour.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            if (isClick()) {
                listener.onSearchClick()
            }
        }

        // A start date that is today or earlier opens an empty calendar. Since today includes the
        // current time, a start at midnight today counts as past.
        binding.dateClickLayout.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            val dateRangePickerClickable = isClick()
            if (dateRangePickerClickable) {
                val today = Date()
                val startDate = departureStartDate
                if (startDate == null || startDate <= today) {
                    showCalendarView(null, null) // 清除已選日期
                } else {
                    showCalendarView(startDate, departureEndDate)
                }
            }
        }
    }

    /**
     * The cast assumes the sheet returns a ProductType; the only sheet built here gets a
     * ProductType list. The dialog is set, because this callback comes from a sheet shown in that
     * dialog.
     */
    override fun <T> onDocumentTypeSelected(tourType: T) {
        tourTypeBottomSheetDialog!!.dismiss()
        selectedProductType = tourType as ProductType
        listener.updateTourType(selectedProductType!!)
    }

    /**
     * endDate is forced non-null, so the listener always gets a full range. The stored dates and
     * the label are left as they are; only updateSearchView or setCalenderRange changes them.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        listener.onDepartureDateClickResultBack(startDate, endDate!!, true)
        closeCalendarView()
    }

    /**
     * departureNameList must already come from setTourSearchData; with an empty list
     * setDepartureSpinner does nothing and the spinner stays unchanged.
     */
    fun updateSearchView(searchData: TourGroupSearchData) {
        val departureName: String = searchData.searchDataDetail.departure.name
        setDepartureSpinner(departureNameList, departureName)

        val destinationName: String = searchData.searchDataDetail.destination.name
        updateDestination(destinationName)

        departureStartDate = searchData.searchDataDetail.departureStartDate
        departureEndDate = searchData.searchDataDetail.departureEndDate

        // Both dates give "yyyy/MM/dd - yyyy/MM/dd", only a start gives the start alone, only an
        // end gives " - " plus the end, and neither gives an empty label.
        var displayDate = ""
        val startDate = departureStartDate
        if (startDate != null) {
            displayDate += transferDateToString(startDate)
        }
        val endDate = departureEndDate
        if (endDate != null) {
            displayDate += " - ${transferDateToString(endDate)}"
        }
        binding.selectDate.text = displayDate

        // Rebuilt from the search data so the next tour type sheet preselects this type.
        selectedProductType =
            ProductType(searchData.tourType.name, searchData.tourType.code)
        binding.tourType.text = searchData.tourType.name

        isAbleToOrder = searchData.searchDataDetail.isAbleToOrder
        updateSearchFilterChecked(binding.isOnlyAbleToOrder, isAbleToOrder)

        isGuaranteed = searchData.searchDataDetail.isTourGuaranteed
        updateSearchFilterChecked(binding.checkTourGuaranteed, isGuaranteed)
    }

    /**
     * The spinner is not rebuilt here, only in updateSearchView. The tour type row has no handler
     * until this runs.
     */
    fun setTourSearchData(tourSearchData: SearchInit) {
        departureNameList = tourSearchData.departureCityList
        destinationList = tourSearchData.destinationCityList
        calenderRange = tourSearchData.departureDateRange
        val tourGroupType: List<ProductType> = tourSearchData.productTypeList
        setTourType(tourGroupType)
    }

    fun setListener(listener: TourGroupSearchCustomViewListener) {
        this.listener = listener
    }

    /**
     * Acts only when both strings are non-null. Each must match yyyy/MM/dd, since
     * SimpleDateFormat.parse throws ParseException on text it can't read. The date click handler
     * is replaced with one that tests the stored end date, not the start: a range that began
     * yesterday and ends next week reopens as it stands.
     */
    fun setCalenderRange(startDate: String?, endDate: String?) {
        if (startDate != null && endDate != null) {
            val dateTo = transferStringToDate(startDate)
            // dateTo holds the parsed start and dateFrom the parsed end.
            val dateFrom = transferStringToDate(endDate)
            binding.selectDate.text = "$startDate - $endDate"
            departureStartDate = dateTo
            departureEndDate = dateFrom
            listener.onDepartureDateClickResultBack(dateTo!!, dateFrom!!, false)
            binding.dateClickLayout.setOnClickListener {
                if (!checkIsApiOK()) return@setOnClickListener
                if (isClick()) {
                    val today = Date()
                    val storedEnd = departureEndDate
                    if (storedEnd == null || storedEnd <= today) {
                        showCalendarView(null, null) // 清除已選日期
                    } else {
                        showCalendarView(departureStartDate, storedEnd)
                    }
                }
            }
        }
    }

    /**
     * An empty name shows the placeholder in gray, plain, at 16sp and hides the subtitle. A name
     * shows in bold black, but the 16sp size set earlier is kept.
     */
    private fun updateDestination(searchLocationName: String) {
        if (searchLocationName.isEmpty()) {
            binding.destination.text = context.getString(R.string.destination)
            binding.destination.setTextColor(ContextCompat.getColor(context, R.color.gray_bright))
            binding.destination.typeface = Typeface.DEFAULT
            binding.destination.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.subtitle.invisible()
        } else {
            binding.destination.text = searchLocationName
            binding.destination.setTextColor(ContextCompat.getColor(context, R.color.black_text))
            binding.destination.typeface = Typeface.DEFAULT_BOLD
            binding.subtitle.show()
        }
    }

    /**
     * The handler keeps this list. A later call replaces the handler with one holding the new
     * list.
     */
    private fun setTourType(tourGroupType: List<ProductType>) {
        binding.tourTypeClickLayout.setOnClickListener {
            if (!checkIsApiOK()) return@setOnClickListener
            if (isClick()) {
                showTourTypeBottomSheet(tourGroupType)
            }
        }
    }

    /**
     * A sheet is built when none exists or the last one is hidden; while one is showing, taps do
     * nothing. Each build is new, so it picks up the current selectedProductType.
     */
    private fun showTourTypeBottomSheet(tourGroupType: List<ProductType>) {
        if (tourTypeBottomSheetDialog == null) {
            createTourTypeBottomSheet(tourGroupType)
            return
        }

        if (!tourTypeBottomSheetDialog!!.isShowing) {
            createTourTypeBottomSheet(tourGroupType)
        }
    }

    /**
     * The selection is matched by display name, not by code.
     */
    private fun setDepartureSpinner(departureList: List<DepartureCity>, selectedDeparture: String?) {
        if (departureList.isNotEmpty()) {
            val departureTextList = departureList.map { it.departureCity }
            val departureCodeList = departureList.map { it.departureCityCode }
            val adapter = ArrayAdapter(
                context,
                R.layout.spinner_text_333333_13dp_gravity_center_start,
                departureTextList
            )
            adapter.setDropDownViewResource(R.layout.spinner_text_333333_16dp_gravity_center_start)
            binding.departureSpinner.prompt =
                binding.departureSpinner.context.getString(R.string.please_select_departure_place)
            binding.departureSpinner.adapter = adapter
            val index = departureTextList.indexOf(selectedDeparture)
            binding.departureSpinner.setSelection(index, true)
            binding.departureSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position indexes both lists safely because both are mapped in the same
                        // order from departureList.
                        val nameText = departureTextList[position]
                        val code = departureCodeList[position]
                        listener.updateDeparture(nameText, code)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
        }
    }

    private fun createTourTypeBottomSheet(tourGroupTypeList: List<ProductType>) {
        val bottomSheet = FillDocumentBottomSheet(context)
        bottomSheet.setListener(this)
        val selectedType: ProductType? = selectedProductType
        // The two colors are passed as hex strings. selectedType marks the current choice, and the
        // lambda gives each row's label.
        val title =  bottomSheet.context.getString(R.string.travel_type)

        bottomSheet.setDocumentDataList(
            tourGroupTypeList,
            "#333333",
            "#84329b",
            selectedType,
            title
        ) { it: ProductType -> it.productTypeName }

        // A new dialog is made each time and replaces the stored reference.
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(bottomSheet)
        dialog.show()
        tourTypeBottomSheetDialog = dialog
    }

    /**
     * Checked shows purple text and icon. Unchecked shows gray 600 text with a gray 500 icon.
     */
    private fun updateSearchFilterChecked(textView: TextView, isChecked: Boolean) {
        if (isChecked) {
            textView.setTextColor(getContext().getResources().getColor(R.color.purple_400, null))
            textView.setCompoundDrawableTint(R.color.purple_400)
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.gray_600, null))
            textView.setCompoundDrawableTint(R.color.gray_500)
        }
    }

    private fun showCalendarView(selectStart: Date?, selectEnd: Date?) {
        createCalendarView(selectStart, selectEnd)
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.show()
    }
    
    /**
     * Each bound falls back on its own: if calenderRange has no maxDate, the end is today plus two
     * years, so opening on any day allows dates up to that same day two years later.
     */
    private fun createCalendarView(selectStart: Date?, selectEnd: Date?) {
        val calendarView = CalendarView(context)
        val startDateNow = Date()
        // 現在的日期
        val minDate: String = transferDateToString(startDateNow)
        val endDate = Calendar.getInstance()
        endDate.time = startDateNow
        endDate.add(Calendar.YEAR, 2)
        // 日曆最大日期
        val maxDate: String = transferDateToString(endDate.time)
        val ticketCalendarResponse = TicketCalendarResponse(
            calenderRange?.minDate ?: minDate,
            calenderRange?.maxDate ?: maxDate,
            emptyList(),
            emptyList(),
            emptyList()
        )
        calendarView.createCalendar(
            ticketCalendarResponse, false, TapMode.ALL,
            false, DateCountDisplayMode.DAY, ButtonDisplayMode.TOUR_GROUP
        )
        calendarView.bar.setMode(Mode.CALENDAR)
        calendarView.bar.setCenterTitle(calendarView.bar.context.getString(R.string.select_date))
        calendarView.bar.setCalendarListener(object : ColaToolBar.CalendarListener {
            override fun closeClick() {
                closeCalendarView()
            }

            override fun cancelClick() = Unit
        })
        // Passing null for both shows the calendar with nothing selected.
        calendarView.setSelectedAndBindView(selectStart, selectEnd)

        // The field is assigned so closeCalendarView can clear this view later.
        this.calendarView = calendarView
        calendarView.listener = this
    }

    /**
     * The dialog is dismissed first, then the calendar's children are removed.
     */
    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        calendarView.removeAllViews()
    }

    /**
     * Each blocked tap shows its own toast.
     */
    private fun checkIsApiOK(): Boolean {
        if (listener.getApiStatus()) {
            return true
        } else {
            Toast.makeText(context, context.getString(R.string.data_check_msg10), Toast.LENGTH_SHORT)
                .show()
            return false
        }
    }

    /**
     * A formatter is made per call with the yyyy/MM/dd pattern in the device's default time zone.
     */
    private fun transferDateToString(date: Date): String {
        // date 轉換成 String 例如:2023/09/15
        return SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date)
    }

    /**
     * Null or empty input gives null. Other text is parsed and throws ParseException if it doesn't
     * match.
     */
    private fun transferStringToDate(dateStr: String?): Date? {
        // dateStr 轉換成 Date 例如:2023/09/15
        return if (dateStr.isNullOrEmpty()) {
            null
        } else {
            SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(dateStr)
        }
    }

    /**
     * The first call returns true and blocks every control for 1000 ms. A second tap 300 ms later,
     * even on another control, returns false. The reset runs on the main looper.
     */
    private fun isClick(): Boolean {
        if (clickInProgress) {
            return false
        }

        clickInProgress = true

        Handler(Looper.getMainLooper()).postDelayed({
            clickInProgress = false
        }, 1000)

        return true
    }


}
