/*
 * Provides the passbook filter bar: a Compose filter button with an optional dot badge, and a date
 * label that opens a calendar in a full-screen bottom sheet. setData must run first, since it
 * stores the listener and wires the clicks from which everything else is reached. Opening the
 * label builds a fresh CalendarView preselected with the last confirmed range. Confirming through
 * confirmSelected stores the range, writes it into the label, notifies the listener and closes the
 * sheet. The clear button resets the stored range and reports onDateClear.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.databinding.CustomViewMemberColaCoinPassbookFilterBarBinding
import tw.com.valrovio.extension.clear
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.util.DateFormat

class MemberColaCoinFilterBar(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), CalendarView.CalendarViewListener {

    /**
     * Inflated with attachToRoot true, so the layout's views are added as children of this bar.
     */
    private val binding = CustomViewMemberColaCoinPassbookFilterBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Rebuilt by createCalendarView on every opening; reading it before the first opening throws
     * because it is lateinit.
     */
    private lateinit var calendarView: CalendarView
    private lateinit var listener: MemberColaCoinFilterBarListener
    /**
     * Compose state read inside the button's content, so changing it through showBadge redraws the
     * badge dot without calling setData again.
     */
    private val hasActiveFilter: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Lazy, so the dialog is created only when the calendar is first opened and is then reused for
     * later openings.
     */
    private val calendarBottomSheetDialog = lazy {
        FullScreenBottomSheetDialog(context, R.style.CalendarBottomSheetDialogTheme)
    }

    /**
     * Last confirmed range, used to preselect days when the calendar reopens; both are null again
     * after clearDate.
     */
    private var selectedStartDate: Date? = null
    private var selectedEndDate: Date? = null

    fun showBadge(show: Boolean) {
        hasActiveFilter.value = show
    }

    fun setData(listener: MemberColaCoinFilterBarListener, startDate: String, endDate: String) {
        this.listener = listener

        binding.filterButton.setContent {
            IconButton(onClick = {
                listener.onFilterClick()
            }) {
                Box(contentAlignment = Alignment.TopStart) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    // The 7dp orange dot is drawn in the top-end corner of the icon only while a
                    // filter is marked active.
                    if (hasActiveFilter.value) {
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .align(Alignment.TopEnd)
                                .background(colorResource(id = R.color.orange_400), CircleShape)
                        )
                    }
                }
            }
        }

        // With an empty start or end bound, no date click handlers are attached here, so tapping
        // the label or the clear button does nothing.
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            binding.choseDate.setOnClickListener {
                showCalendarView(startDate, endDate, selectedStartDate, selectedEndDate)
            }

            binding.clearDate.setOnClickListener {
                clearDate()
            }
        }
    }

    private fun clearDate() {
        selectedStartDate = null
        selectedEndDate = null

        binding.choseDate.clear()
        listener.onDateClear()
        // Stays hidden until the next confirmed selection shows it again.
        binding.clearDate.invisible()
    }

    private fun showCalendarView(minDateString: String, maxDateString: String, selectedStartDate: Date?, selectedEndDate: Date?) {
        // Ignores repeated taps while the sheet is open, so a second calendar is not built over
        // the first.
        if (calendarBottomSheetDialog.value.isShowing) {
            return
        }
        createCalendarView(minDateString, maxDateString, selectedStartDate, selectedEndDate)
        calendarBottomSheetDialog.value.setContentView(calendarView)
        calendarBottomSheetDialog.value.show()
    }

    private fun createCalendarView(minDateString: String, maxDateString: String, selectedStartDate: Date?, selectedEndDate: Date?) {
        this.selectedStartDate = selectedStartDate
        this.selectedEndDate = selectedEndDate
        calendarView = CalendarView(context).apply {
            // The min and max strings become the first two fields of the response; its three lists
            // are left empty.
            this.createCalendar(
                TicketCalendarResponse(minDateString, maxDateString, emptyList(), emptyList(), emptyList()),
                false,
                TapMode.MULTI,
                false,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.COLA_COIN
            ).also {
                this.bar.setMode(Mode.CALENDAR)
                this.bar.setCenterTitle(bar.context.getString(R.string.select_date))
                this.bar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                        // do nothing
                    }
                })
                // Preselects the previously confirmed range, so reopening shows what was chosen
                // last.
                this.setSelectedAndBindView(selectedStartDate, selectedEndDate)
            }
            // Routes confirmSelected back to this bar.
            this.listener = this@MemberColaCoinFilterBar
        }

    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.value.dismiss()
        // Clears the old calendar's children; the next opening builds a new CalendarView anyway.
        calendarView.removeAllViews()
    }

    override fun confirmSelected(startDate: Date, endDate: Date?) {
        selectedStartDate = startDate
        // With only a start day picked, the start is stored but the label and listener are left
        // unchanged; the sheet still closes and the clear button is still shown.
        if (endDate != null) {
            selectedEndDate = endDate
            // The label reads as two yyyy/MM/dd dates joined by a tilde.
            binding.choseDate.text = "${DateFormat.formatDateToString(startDate, "yyyy/MM/dd")} ~ ${DateFormat.formatDateToString(endDate, "yyyy/MM/dd")}"
            listener.onDateSelected(startDate, endDate)
        }

        closeCalendarView()
        binding.clearDate.show()
    }

    interface MemberColaCoinFilterBarListener {
        fun onDateSelected(startDate: Date, endDate: Date)
        fun onDateClear()
        fun onFilterClick()
    }
}
