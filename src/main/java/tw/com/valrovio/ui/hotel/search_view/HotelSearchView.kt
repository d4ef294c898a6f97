/*
 * A search form for hotels that collects a location, a check-in/check-out date pair and a room,
 * adult and child count, keeps them in a HotelSearchModel and turns them into a HotelListRequest.
 * Taps on the location, date and room rows are debounced by isClick and then either reported to
 * the host's HotelSearchViewListener or answered locally. Dates are picked in a CalendarView shown
 * in a bottom-sheet dialog, while the room picker opens only after the host calls showRoomTypeView
 * with a rule set. Every confirmed choice goes through updateDate or updateRoomTypeValue, which
 * refresh both the row text and the model. When the view is not floating, each picker also fades
 * in a shared dimming view, which fades out again when the picker closes.
 */
package tw.com.valrovio.ui.hotel.search_view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.Coordinates
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.databinding.CustomViewHotelHomeSearchBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.hotel.HotelSearchValue
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.home.HotelHomeSearchValueManager
import tw.com.valrovio.ui.hotel.util.HotelUtil

class HotelSearchView : ConstraintLayout,
    CalendarView.CalendarViewListener,
    HotelSearchRoomTypeView.HotelRoomTypeCustomViewListener {
    private lateinit var binding: CustomViewHotelHomeSearchBinding
    /**
     * Created once on first use and reused: each showCalendarView call replaces its content with a
     * fresh CalendarView and replaces its dismiss listener.
     */
    private val calendarBottomSheetDialog by lazy { FullScreenBottomSheetDialog(context, R.style.CalendarBottomSheetDialogTheme) }
    private var listener: HotelSearchViewListener? = null
    /**
     * Holds the values that getHotelListRequest reads. The row text is only a display of these
     * values.
     */
    private val hotelSearchModel = HotelSearchModel()

    /**
     * Debounce flag for isClick. It is reset by isClickHandler, but not while the room picker is
     * still loading.
     */
    private var isClick = false
    /**
     * One handler for both fade loops, so showBackgroundBlack can drop any pending fade steps
     * before it starts a new fade-in.
     */
    private val blackHandler = Handler()
    /**
     * Set when the room row is tapped and cleared in showRoomTypeView. While it is set, the
     * debounce stays locked so no other row can be tapped.
     */
    private var isRoomTypeViewLoading = false
    /**
     * When true, the pickers open without dimming backgroundBlackView.
     */
    private var isHotelSearchViewFloating = false
    /**
     * Toggled by the host. showRoomTypeView does nothing but clear the spinner while this is
     * false.
     */
    private var isHotelSearchViewShowing = false

    private var roomTypeView: HotelSearchRoomTypeView? = null
    /**
     * Rebuilt on each showRoomTypeView call. Both this and roomTypeView are set to null by
     * closeRoomTypeView.
     */
    private var roomTypeViewPopupWindow: PopupWindow? = null

    private var backgroundBlackView: View? = null

    private lateinit var searchViewProgressBar: ProgressBar
    private lateinit var calendarView: CalendarView

    constructor(
        context: Context
    ) : super(context) {
        init(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(
        context: Context, attrs: AttributeSet?
    ) {
        // Inflates the layout into this view itself and binds it, so binding must be set before
        // any row below is configured.
        binding = CustomViewHotelHomeSearchBinding.bind(
            inflate(
                context,
                R.layout.custom_view_hotel_home_search, this
            )
        )
        searchViewProgressBar = binding.progressBar

        binding.searchLocation.apply {
            setRightInputText("")
            setRightSubText("")
            setLeftSubText("")
            setHintText(context.getString(R.string.city_hotel_and_landmark))
            setOnClickListener {
                // Only the first tap within the debounce window reaches the listener.
                if (isClick()) {
                    listener?.onSearchLocationViewClick()
                }
            }
        }

        binding.selectDate.apply {
            setLeftInputText("")
            setRightInputText("")
            setRightSubText(context.getString(R.string.hotel_home_check_out_date))
            setLeftSubText(context.getString(R.string.hotel_home_check_in_date))
            setOnClickListener {
                if (isClick()) {
                    // The date picker is handled inside this view. No listener call is made before
                    // it opens.
                    showCalendarView(context)
                }
            }
        }

        binding.selectRoomType.apply {
            setLeftInputText(context.getString(R.string.one_room_two_adult_no_kid))
            setRightInputText("")
            setRightSubText("")
            setLeftSubText(context.getString(R.string.room_type_and_people_no))
            setOnClickListener {
                if (isClick()) {
                    // Locks the debounce and shows the spinner until the host answers with
                    // showRoomTypeView.
                    isRoomTypeViewLoading = true
                    searchViewProgressBar.show()
                    listener?.onSelectRoomTypeViewClick()
                }
            }
        }

        binding.searchRoom.setOnClickListener {
            if (isClick()) {
                listener?.onSearch()
            }
        }

        // Not debounced, so closing always works, even right after another tap.
        binding.bar.setOnNavigationClickListener {
            listener?.onCloseSearchViewClick()
        }

        searchViewProgressBar.invisible()
    }

    /**
     * Must be called before any interaction, because every callback and dimming step reads these
     * three values.
     */
    fun setInitial(
        listener: HotelSearchViewListener,
        backgroundBlackView: View?,
        isHotelSearchViewFloating: Boolean
    ) {
        this.listener = listener
        this.backgroundBlackView = backgroundBlackView
        this.isHotelSearchViewFloating = isHotelSearchViewFloating
    }

    /**
     * 帶入選中的地點
     */
    fun setSearchLocationName(name: String) {
        // Changes only the row text. Unlike updateSearchLocation, it leaves the model, and so the
        // request, untouched.
        if (name.isNotEmpty()) {
            binding.searchLocation.setLocationText(name)
            binding.searchLocation.setLeftSubText(context.getString(R.string.city_hotel_and_landmark))
        } else {
            binding.searchLocation.setLeftSubText("")
        }
    }

    fun updateSearchLocation(
        searchLocationName: String,
        searchLocationValue: String
    ) {
        // searchLocationValue is a comma-separated string read by getHotelListRequest: cityCode,
        // locationNo, hotelNo, longitude and latitude, in that order.
        hotelSearchModel.searchLocationName = searchLocationName
        hotelSearchModel.searchLocationValue = searchLocationValue

        if (searchLocationName.isNotEmpty()) {
            binding.searchLocation.setLocationText(searchLocationName)
            binding.searchLocation.setLeftSubText(context.getString(R.string.city_hotel_and_landmark))
        } else {
            binding.searchLocation.setLeftSubText("")
        }
    }

    fun setSearchLocationClickable(isClickable: Boolean) {
        binding.searchLocation.isClickable = isClickable
    }

    override fun confirmSelected(
        startDate: Date,
        endDate: Date?
    ) {
        // The calendar is created in TapMode.MULTI with same-day ranges disallowed, so a confirm
        // is expected to carry an end date.
        updateDate(startDate, endDate!!)
        closeCalendarView()
    }

    override fun confirmRoomSelect() {
        // The getters are read before closeRoomTypeView, because that method drops the view.
        if (roomTypeView != null) {
            val roomCount: Int = roomTypeView!!.getRoomTypeRoomCount()
            val adultCount: Int = roomTypeView!!.getRoomTypeAdultCount()
            val childCount: Int = roomTypeView!!.getRoomTypeChildCount()
            val childAgeList: List<Int> = roomTypeView!!.getRoomTypeChildAgeList()
            updateRoomTypeValue(roomCount, adultCount, childCount, childAgeList)
            closeRoomTypeView()
        }
    }

    override fun roomTypeClose() {
        closeRoomTypeView()
    }

    fun showRoomTypeView(rule: HotelSearchViewRoomTypeRuleResponse) {
        // A late reply after the form was hidden does not open the picker, but it still clears the
        // loading state below.
        if (isHotelSearchViewShowing) {
            // The view must exist before the popup is built, since the popup wraps roomTypeView.
            createRoomTypeView(context, rule)
            updateRoomTypeViewPopUpWindow()

            if (!isHotelSearchViewFloating) {
                showBackgroundBlack(300)
            }
            roomTypeViewPopupWindow!!.showAtLocation(roomTypeView, Gravity.BOTTOM, 0, 0)
            listener?.onSelectRoomTypeViewShow()
        }
        // Runs on both paths, so the debounce can release and the spinner hides even when nothing
        // was shown.
        isRoomTypeViewLoading = false
        searchViewProgressBar.invisible()
    }

    fun isHotelSearchLocationEmpty(): Boolean {
        return hotelSearchModel.searchLocationName == ""
    }

    fun getHotelSearchLocationName(): String {
        return hotelSearchModel.searchLocationName
    }

    fun showDayNight() {
        binding.selectDate.showDayNightText()
    }

    fun getHotelListRequest(): HotelListRequest {
        // Kotlin's split keeps empty fields: ",,,121.5,25.0" gives five entries, the first three
        // empty. "A,7,,," gives ["A","7","","",""].
        val list: List<String> = hotelSearchModel.searchLocationValue.split(",")
        var cityCode = ""
        var locationNo = ""
        var hotelNo = ""
        var longitude = ""
        var latitude = ""

        // Assignments run in order, so a value with fewer than five fields keeps every field read
        // before the failing index. The rest stay empty, and the error is logged and recorded.
        try {
            locationNo = list[1]
            hotelNo = list[2]
            cityCode = list[0]
            longitude = list[3]
            latitude = list[4]
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("HomeSearchView getHotelListRequest searchValueListError -> $e")
            crashlytics.recordException(e)
        }

        var coordinates: Coordinates? = null
        // Coordinates are used only when no city code is set and both coordinates are present.
        // With ",,,121.5,25.0", cityCode is empty and the coordinates are parsed as 121.5 and
        // 25.0.
        if (cityCode == "" && longitude != "" && latitude != "") {
            coordinates = Coordinates(
                longitude.toDouble(),
                latitude.toDouble(),
                hotelSearchModel.searchLocationName
            )
        }

        return HotelListRequest(
            checkInDate = HotelUtil().transferDateTimeToString(hotelSearchModel.checkInDate),
            checkOutDate = HotelUtil().transferDateTimeToString(hotelSearchModel.checkOutDate),
            cityCode = cityCode,
            coordinates = coordinates,
            hotelNo = hotelNo,
            locationNo = locationNo,
            room = Room(
                adultsNumber = hotelSearchModel.adultCount,
                childAgeList = hotelSearchModel.childAgeList,
                childNumber = hotelSearchModel.childCount,
                roomNumber = hotelSearchModel.roomCount
            )
        )
    }

    fun showBackgroundBlack(animationTime: Int) {
        if (backgroundBlackView != null) {
            // Cancels any pending fade-out steps, so they cannot make the view invisible again
            // while it fades in.
            blackHandler.removeCallbacksAndMessages(null)
            backgroundBlackView?.show()
            showBlackTask(0, backgroundBlackView!!, animationTime)
        }
    }

    fun hideBackgroundBlack(animationTime: Int) {
        if (backgroundBlackView != null) {
            // Starts at level 100 and steps down to 0. At that point the view is cleared and
            // hidden by hideBlackTask.
            hideBlackTask(100, backgroundBlackView!!, animationTime)
        }
    }

    fun getNight(
        startDate: String,
        endDate: String
    ): String {
        // Both strings are parsed by HotelUtil, and the millisecond difference is truncated to
        // whole days. A two-day gap gives 172800000 ms, which becomes "2".
        val startTime: Long = HotelUtil().transferStringTimeToDate(startDate).time
        val endTime: Long = HotelUtil().transferStringTimeToDate(endDate).time

        val night: Long = (endTime - startTime) / 1000 / 60 / 60 / 24
        return context.getString(R.string.number_of_night, night.toString())
    }

    fun setSearchViewIsShowing() {
        isHotelSearchViewShowing = true
    }

    fun setSearchViewIsNotShowing() {
        isHotelSearchViewShowing = false
    }

    /**
     * A null value means no explicit search was passed in. The view then falls back to the first
     * stored home search, or to default dates when nothing is stored.
     */
    fun setSearchValue(value: HotelSearchValue?) {
        if (value == null) {
            //首頁搜尋
            val data: List<HotelSearchValue>? = HotelHomeSearchValueManager.get()

            if (data == null) {
                setSearchViewDefault()
            } else {
                //有資料的時候，選擇最前面的
                setSearchView(data[0])
            }
        } else {
            setSearchView(value)
        }
    }

    //LOCATION 帶入資料
    fun setSearchValue(
        request: HotelListRequest,
        locationName: String
    ) {
        // Builds the same five-field layout that getHotelListRequest splits. A point with any
        // non-zero coordinate becomes ",,,lon,lat" with empty codes. Otherwise the codes are kept,
        // followed by two empty coordinate fields.
        val searchValue =
            if (request.coordinates != null && (request.coordinates!!.longitude != 0.0 || request.coordinates!!.latitude != 0.0)) {
                ",,," + request.coordinates!!.longitude + "," + request.coordinates!!.latitude
            } else {
                request.cityCode + "," + request.locationNo + "," + request.hotelNo + ",,"
            }

        // setSearchView below calls updateSearchLocation again with the same values, so this call
        // repeats that work.
        updateSearchLocation(locationName, searchValue)
        setSearchView(
            HotelSearchValue(
                locationName,
                searchValue,
                request.checkInDate,
                request.checkOutDate,
                request.room.roomNumber,
                request.room.adultsNumber,
                request.room.childNumber,
                request.room.childAgeList
            )
        )
    }

    fun showCloseBtn() {
        binding.bar.show()
    }

    /**
     * Room counts are applied first, then the location, then the dates. Each part updates both its
     * row and the model.
     */
    private fun setSearchView(searchData: HotelSearchValue) {
        updateRoomTypeValue(
            searchData.roomCount,
            searchData.adultCount,
            searchData.childCount,
            searchData.childAgeList
        )
        updateSearchLocation(searchData.searchName, searchData.searchValue)
        updateDate(
            HotelUtil().transferStringTimeToDate(searchData.startDate),
            HotelUtil().transferStringTimeToDate(searchData.endDate)
        )
    }

    private fun setSearchViewDefault() {
        // Only the dates are set here. The room row keeps the text set in init, and the model
        // keeps its own initial values.
        setDefaultDateForCalendar()
    }

    private fun showCalendarView(context: Context) {
        createCalendarView(context)

        if (!isHotelSearchViewFloating) {
            showBackgroundBlack(300)
        }
        calendarBottomSheetDialog.setContentView(calendarView)
        // Set on every open, so dismissal by any route (confirm, close button or swipe) removes
        // the dimming and notifies the host.
        calendarBottomSheetDialog.setOnDismissListener { dialog: DialogInterface? ->
            if (!isHotelSearchViewFloating) {
                hideBackgroundBlack(300)
            }
            listener?.onSelectDateViewDismiss()
        }
        calendarBottomSheetDialog.show()
        listener?.onSelectDateViewShow()
    }

    private fun updateRoomTypeViewPopUpWindow() {
        // Full-screen and focusable with outside touches allowed, so a tap outside the picker
        // dismisses it and triggers the listener below.
        roomTypeViewPopupWindow = PopupWindow(
            roomTypeView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        roomTypeViewPopupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.transparent
            )
        )
        roomTypeViewPopupWindow!!.isFocusable = true
        roomTypeViewPopupWindow!!.isOutsideTouchable = true
        roomTypeViewPopupWindow!!.isTouchable = true
        roomTypeViewPopupWindow!!.setAnimationStyle(R.style.pop_show_from_bottom_anim_style)
        roomTypeViewPopupWindow!!.setOnDismissListener {
            if (!isHotelSearchViewFloating) {
                hideBackgroundBlack(300)
            }
            listener?.onSelectRoomTypeViewDismiss()
        }
    }

    private fun createRoomTypeView(context: Context, rule: HotelSearchViewRoomTypeRuleResponse) {
        // A fresh picker each time, seeded from the model, so it opens with the last confirmed
        // counts and does not keep edits that were never confirmed.
        roomTypeView = HotelSearchRoomTypeView(context)
        roomTypeView?.apply {
            listener = this@HotelSearchView
            hotelSearchModel.apply {
                setInitial(
                    roomCount,
                    adultCount,
                    childCount,
                    childAgeList,
                    rule
                )
            }
        }
    }

    private fun showBlackTask(
        blackLevel: Int,
        backgroundBlackView: View,
        animationTime: Int
    ) {
        // Step size per 12 ms tick. With 300 ms, 300/12 = 25 and 100/25 = 4, so the levels run 0,
        // 4, …, 96 over 25 ticks, about 300 ms.
        val i = 100 / (animationTime / 12)

        if (blackLevel < 100) {
            // The level becomes the alpha byte of an ARGB color in hex, padded to two digits:
            // level 4 gives "04" and level 96 gives "60", so "#60000000" is partly transparent
            // black.
            var newBlackLevel = Integer.toHexString(blackLevel)
            if (newBlackLevel.length == 1) {
                newBlackLevel = "0$newBlackLevel"
            }

            backgroundBlackView.setBackgroundColor(
                Color.parseColor(
                    "#$newBlackLevel" + "000000"
                )
            )
            // Calls itself again until the level reaches 100. Because the steps go through the
            // shared handler, showBackgroundBlack can cancel them.
            blackHandler.postDelayed(
                { showBlackTask(blackLevel + i, backgroundBlackView, animationTime) },
                12
            )
        }
    }

    private fun hideBlackTask(
        blackLevel: Int,
        backgroundBlackView: View,
        animationTime: Int
    ) {
        val i = 100 / (animationTime / 12)
        // From level 100, "64", the level goes down by 4 per tick with 300 ms. Once it reaches 0,
        // the else branch clears the color and hides the view.
        if (blackLevel > 0) {
            var newBlackLevel = blackLevel.toString(16)
            if (newBlackLevel.length == 1) {
                newBlackLevel = "0$newBlackLevel"
            }
            backgroundBlackView.setBackgroundColor(
                Color.parseColor(
                    "#$newBlackLevel" + "000000"
                )
            )

            blackHandler.postDelayed(
                { hideBlackTask(blackLevel - i, backgroundBlackView, animationTime) },
                12
            )
        } else {
            backgroundBlackView.setBackgroundColor(Color.parseColor("#00000000"))
            backgroundBlackView.invisible()
        }
    }

    private fun closeRoomTypeView() {
        // Requires both the view and the popup to exist. confirmRoomSelect checks roomTypeView
        // before calling this.
        roomTypeView!!.removeAllViews()
        roomTypeView = null
        roomTypeViewPopupWindow!!.dismiss()
        roomTypeViewPopupWindow = null
    }

    private fun createCalendarView(context: Context) {
        // A new calendar is built on every open, so calendarView is set before closeCalendarView
        // or confirmSelected can use it.
        calendarView = CalendarView(context)

        //日曆view產生參數
        val nowDate = Date()
        val nowDateString = HotelUtil().transferDateTimeToString(nowDate)
        // The selectable range runs from today to one year and six months ahead, with no disabled
        // dates or weekdays.
        val endDate = Calendar.getInstance()
        endDate.time = nowDate
        endDate.add(Calendar.YEAR, 1)
        endDate.add(Calendar.MONTH, 6)

        val calendarParameter = TicketCalendarResponse(
            start = nowDateString,
            end = HotelUtil().transferDateTimeToString(endDate.time),
            disableDateList = listOf(),
            disableWeekDayList = listOf(),
            noteList = listOf(),
        )

        calendarView.createCalendar(
            calendarParameter,
            isAllowOverDisableDate = false,
            tapMode = TapMode.MULTI,
            isAllowSameDayRange = false,
            dateCountDisplayMode = DateCountDisplayMode.NIGHT,
            buttonDisplayMode = ButtonDisplayMode.HOTEL,
        )

        //設定 Bar
        val toolBar = calendarView.bar
        toolBar.setMode(Mode.CALENDAR)
        toolBar.setCenterTitle(context.getString(R.string.select_date))
        toolBar.setCalendarListener(object : ColaToolBar.CalendarListener {
            override fun closeClick() {
                closeCalendarView()
            }

            override fun cancelClick() {}
        })

        //設定日期
        calendarView.setSelectedAndBindView(
            hotelSearchModel.checkInDate,
            hotelSearchModel.checkOutDate,
        )

        calendarView.listener = this
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        calendarView.removeAllViews()
    }

    private fun updateDate(
        startDate: Date,
        endDate: Date
    ) {
        // Whole nights come from the millisecond gap, truncated. A three-day gap gives 259200000 /
        // 86400000 = 3.
        val nightString: String = ((endDate.time - startDate.time) / 1000 / 60 / 60 / 24).toString()

        binding.selectDate.setLeftInputText(transferDateToString(startDate))
        binding.selectDate.setRightInputText(transferDateToString(endDate))
        binding.selectDate.setDayNightText(nightString + context.getString(R.string.night))

        // The model is updated after the text, and getHotelListRequest and createCalendarView read
        // these dates.
        hotelSearchModel.checkInDate = startDate
        hotelSearchModel.checkOutDate = endDate
    }

    private fun transferDateToString(date: Date): String {
        // Each part is formatted and parsed on its own, and month and day are padded to two
        // digits. For example, month 3 becomes "03", giving "yyyy/03/dd (X)".
        val year = SimpleDateFormat("yyyy", Locale.TAIWAN).format(date).toInt()
        val month = SimpleDateFormat("MM", Locale.TAIWAN).format(date).toInt()
        val day = SimpleDateFormat("dd", Locale.TAIWAN).format(date).toInt()

        val monthString: String = if (month > 9) month.toString() else "0$month"
        val dayString: String = if (day > 9) day.toString() else "0$day"
        var weekString = SimpleDateFormat("E", Locale.TAIWAN).format(date)
        // Keeps only the last character of the Taiwan-locale short weekday name, wrapped in
        // parentheses.
        weekString = "(" + weekString[weekString.length - 1] + ")"

        return "$year/$monthString/$dayString $weekString"
    }

    private fun updateRoomTypeValue(
        roomCount: Int,
        adultCount: Int,
        childCount: Int,
        childAgeList: List<Int>?
    ) {
        // More than one room uses the number_of_room2 string and one trailing space. One room or
        // fewer uses number_of_room and two spaces.
        val roomCountString = if (roomCount > 1) {
            context.getString(R.string.number_of_room2, roomCount) + " "
        } else {
            context.getString(R.string.number_of_room, roomCount) + "  "
        }
        // The child count is shown only for a single room. With two or more rooms the text shows
        // just rooms and adults.
        val childCountString = if (roomCount > 1) {
            ""
        } else {
            context.getString(R.string.number_of_a_kid2, childCount)
        }

        hotelSearchModel.roomCount = roomCount
        hotelSearchModel.adultCount = adultCount
        hotelSearchModel.childCount = childCount
        // A null list keeps the previous child ages in the model.
        childAgeList?.let { hotelSearchModel.childAgeList = it }

        binding.selectRoomType.setLeftInputText(roomCountString +
                context.getString(R.string.number_of_adult2, hotelSearchModel.adultCount) +
                "  " + childCountString)
    }

    private fun setDefaultDateForCalendar() {
        // HotelUtil supplies a pair of dates, read as check-in (first) and check-out (second).
        val defaultDate = HotelUtil().getDefaultDate()
        updateDate(defaultDate.first, defaultDate.second)
    }

    /**
     * Returns true once, then false until isClickHandler resets the flag at least one second
     * later.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        } else {
            isClick = true
            Handler().postDelayed({ isClickHandler() }, 1000)
            return true
        }
    }

    private fun isClickHandler() {
        // Re-checks every second while the room picker is loading, so every row stays locked until
        // showRoomTypeView clears the flag.
        if (isRoomTypeViewLoading) {
            Handler().postDelayed({ isClickHandler() }, 1000)
        } else {
            isClick = false
        }
    }

    /**
     * Row taps, picker show/dismiss, search and close are all reported through this interface. The
     * host must answer onSelectRoomTypeViewClick with showRoomTypeView.
     */
    interface HotelSearchViewListener {
        fun onSearchLocationViewClick()
        fun onSelectDateViewClick()
        fun onSelectRoomTypeViewClick()

        fun onSelectDateViewShow()
        fun onSelectDateViewDismiss()
        fun onSelectRoomTypeViewShow()
        fun onSelectRoomTypeViewDismiss()

        fun onSearch()

        fun onCloseSearchViewClick()
    }
}
