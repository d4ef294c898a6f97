/*
 * getIntent packs the fare and the calendar options into extras, storing enums by name. onCreate
 * unpacks them into CalendarView with the ticket button mode, and this activity listens for the
 * calendar's confirmation. confirmSelected then opens the quantity screen under
 * REQUEST_SELECT_NUMBER, and onActivityResult passes only its added-to-cart result back up. The
 * two request codes thus chain a result from the quantity screen through to the detail screen.
 */
package tw.com.valrovio.ui.ticket.detail.showPriceCalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityShowPriceCalendarBinding
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity

/**
 * A fare's prices by date, opened from the ticket detail. Picking a date goes on to choosing
 * quantities for that date; when those are put in the cart this screen closes with
 * [RESULT_ADDED_TO_CART], which the detail screen answers with its added-to-cart message.
 */
class ShowPriceCalendarActivity : BaseActivity(), CalendarView.CalendarViewListener {

    companion object {
        /** The result the detail screen reads as "added to the cart" (its request code 6). */
        const val RESULT_ADDED_TO_CART = 9
        /**
         * Used only to recognise the quantity screen's result in onActivityResult.
         */
        private const val REQUEST_SELECT_NUMBER = 1

        /**
         * getIntent writes every extra through these keys, and onCreate and confirmSelected read
         * them back through the same keys.
         */
        private const val ITEM_NO = "itemNo_ShowPriceCalendarActivity"
        private const val ITEM_NAME = "itemName_ShowPriceCalendarActivity"
        private const val TICKET_NAME = "ticketName_ShowPriceCalendarActivity"
        private const val CALENDAR = "calendar_ShowPriceCalendarActivity"
        private const val ALLOW_OVER_DISABLE_DATE = "allowOverDisableDate_ShowPriceCalendarActivity"
        private const val TAP_MODE = "tapMode_ShowPriceCalendarActivity"
        private const val ALLOW_SAME_DAY_RANGE = "allowSameDayRange_ShowPriceCalendarActivity"
        private const val DATE_COUNT_MODE = "dateCountMode_ShowPriceCalendarActivity"

        fun getIntent(
            context: Context,
            itemNo: String,
            itemName: String,
            ticketName: String,
            calendar: TicketCalendarResponse,
            isAllowOverDisableDate: Boolean,
            tapMode: TapMode,
            isAllowSameDayRange: Boolean,
            dateCountDisplayMode: DateCountDisplayMode,
        ): Intent = Intent(context, ShowPriceCalendarActivity::class.java).apply {
            putExtra(ITEM_NO, itemNo)
            putExtra(ITEM_NAME, itemName)
            putExtra(TICKET_NAME, ticketName)
            putExtra(CALENDAR, calendar)
            putExtra(ALLOW_OVER_DISABLE_DATE, isAllowOverDisableDate)
            // Enums travel as their name strings. onCreate maps them back with valueOf, which
            // throws IllegalArgumentException for a name that matches no constant.
            putExtra(TAP_MODE, tapMode.name)
            putExtra(ALLOW_SAME_DAY_RANGE, isAllowSameDayRange)
            putExtra(DATE_COUNT_MODE, dateCountDisplayMode.name)
        }
    }

    private lateinit var binding: ActivityShowPriceCalendarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowPriceCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val calendarView = binding.calendarView
        calendarView.setCalendarViewBarMode(Mode.CALENDAR)
        // Close finishes without setResult, so the caller sees the standard RESULT_CANCELED.
        // Cancel is handed to the calendar's barCancelClick.
        calendarView.setCalendarViewBarListener(object : ColaToolBar.CalendarListener {
            override fun closeClick() {
                finish()
            }

            override fun cancelClick() {
                calendarView.barCancelClick()
            }
        })
        calendarView.listener = this
        // A missing calendar extra fails requireNotNull with an IllegalArgumentException, so the
        // screen has to be started through getIntent. Missing booleans become false, and missing
        // modes become SINGLE and DAY.
        calendarView.createCalendar(
            requireNotNull(intent.getParcelableExtra<TicketCalendarResponse>(CALENDAR)),
            intent.getBooleanExtra(ALLOW_OVER_DISABLE_DATE, false),
            TapMode.valueOf(intent.getStringExtra(TAP_MODE) ?: TapMode.SINGLE.name),
            intent.getBooleanExtra(ALLOW_SAME_DAY_RANGE, false),
            DateCountDisplayMode.valueOf(intent.getStringExtra(DATE_COUNT_MODE) ?: DateCountDisplayMode.DAY.name),
            ButtonDisplayMode.TICKET,
        )
    }

    /**
     * The picked day becomes the use date of the quantity screen, opened to add to the cart and
     * come back (not to go on to the cart).
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        // endDate is ignored. Even in a range tap mode, only the first picked day becomes the use
        // date, formatted as yyyy/MM/dd in the Taiwan locale.
        launchActivityForResult(
            TicketSelectNumberActivity.getIntentByTicketDetail(
                this,
                false,
                intent.getStringExtra(ITEM_NO).orEmpty(),
                intent.getStringExtra(ITEM_NAME).orEmpty(),
                intent.getStringExtra(TICKET_NAME).orEmpty(),
                SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(startDate),
                "",
                "",
            ),
            REQUEST_SELECT_NUMBER,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as backing out of the quantity screen, keeps this calendar open
        // so another date can be picked.
        if (requestCode == REQUEST_SELECT_NUMBER && resultCode == TicketSelectNumberActivity.RESULT_ADDED_TO_CART) {
            // The quantity screen's own result constant is translated into this screen's
            // RESULT_ADDED_TO_CART, which is what the caller compares against.
            setResult(RESULT_ADDED_TO_CART)
            finish()
        }
    }
}
