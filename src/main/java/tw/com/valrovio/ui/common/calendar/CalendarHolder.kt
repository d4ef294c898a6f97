/*
 * Renders one day cell made of two TextViews, the day number and a note, and routes taps back to
 * the adapter. setResource must run before setResultNew, because context and listener are lateinit
 * and are read when styling unselected cells and when handling clicks. setResultNew first picks
 * colors and backgrounds from the cell's selectedType. Then setDate fills the text, enabled state
 * and click listeners, and finally the hotel rule blanks the note.
 */
package tw.com.valrovio.ui.common.calendar

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemDateBinding
import tw.com.valrovio.model.calendar.CalendarDate
import tw.com.valrovio.model.calendar.SelectedMode

class CalendarHolder(private val v: ItemDateBinding) : RecyclerView.ViewHolder(v.root) {
    interface CalendarHolderListener {
        fun onItemClick(date: Date, position: Int)
    }

    /**
     * Reading either of these before setResource throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: CalendarHolderListener
    private lateinit var context: Context

    private var isHotel = false
    /**
     * Returns this so the adapter can create and configure the holder in one expression.
     */
    fun setResource(
        context: Context,
        listener: CalendarHolderListener,
        isHotel: Boolean
    ): CalendarHolder {
        this.context = context
        this.listener = listener
        this.isHotel = isHotel
        return this
    }

    fun setResultNew(index: Int, date: CalendarDate) {

        val tvDate = v.date
        val note = v.note
        when (date.selectedType) {
            SelectedMode.SELECTED_SAME_DATE -> setRangeInSameDate(tvDate, note)// Selected Same Date
            SelectedMode.SELECTED -> setSelectedDate(tvDate, note)  // SelectedDate
            SelectedMode.SELECTED_IN_RANGE, SelectedMode.SELECTED_RANGE_END -> setInSelectedRangeDate(
                tvDate,
                note
            ) // In selectedRangeDate or End Date
            // Only unselected cells use the model's own note color; every selected style paints
            // the note white or black.
            SelectedMode.UNSELECTED -> setNotSelectedDate(tvDate, note, getNoteColor(date)) // UnSelectedDate
        }
        // For hotels the note shows only on SELECTED cells; only the view is cleared, so the model
        // keeps its note.
        setDate(tvDate, note, date, index)
        if (this.isHotel && date.selectedType != SelectedMode.SELECTED)
            note.text = ""
    }

    private fun setInSelectedRangeDate(day: TextView, note: TextView) {
        day.setTextColor(Color.BLACK)
        day.setBackgroundResource(R.drawable.special_calendar_holder_date_in_range)
        note.setTextColor(Color.BLACK)
        note.setBackgroundResource(R.drawable.special_calendar_note_in_range)
    }

    private fun setNotSelectedDate(day: TextView, note: TextView, noteColor: Int) {

        day.setTextColor(Color.BLACK)
        day.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        note.setTextColor(noteColor)
        note.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Gives the same text colors and backgrounds as setRangeInSameDate.
     */
    private fun setSelectedDate(day: TextView, note: TextView) {
        day.setTextColor(Color.WHITE)
        day.setBackgroundResource(R.drawable.special_calendar_holder_selected_date)

        note.setTextColor(Color.WHITE)
        note.setBackgroundResource(R.drawable.special_calendar_holder_selected_date_in_range)
    }

    private fun setRangeInSameDate(day: TextView, note: TextView) {
        day.setTextColor(Color.WHITE)
        day.setBackgroundResource(R.drawable.special_calendar_holder_selected_date)

        note.setTextColor(Color.WHITE)
        note.setBackgroundResource(R.drawable.special_calendar_holder_selected_date_in_range)
    }

    /**
     * Only the text turns gray; the background stays as the selection branch left it.
     */
    private fun setDisableDate(view: TextView) {
        view.setTextColor(Color.parseColor("#D8D8D8"))
    }

    private fun setDate(day: TextView, note: TextView, calendar: CalendarDate, position: Int) {
        // Resets the cell first so a rebound holder shows nothing from its earlier bind; a null
        // date then returns with the enabled state and listeners untouched.
        day.isClickable = false
        day.text = ""
        note.text = ""
        if (calendar.date == null)
            return

        calendar.date?.let {
            bindDate(it, day)
            if (calendar.isDisable) {
                setDisableDate(day)
                setDateSelectable(false)
                return
            } else {
                note.text = calendar.note
                // Cells carrying either of these two notes still show the note but cannot be
                // selected.
                if (calendar.note == "無此報價" || calendar.note == "已額滿") {
                    setDateSelectable(false)
                    return
                }

                setDateSelectable(true)
                // setOnClickListener also makes the view clickable again, undoing the reset at the
                // top of this method.
                setListener(day, note, calendar.date!!, position)
            }
        }
    }

    private fun setDateSelectable(isSelectable: Boolean) {
        // A disabled view does not deliver clicks, so listeners attached in an earlier bind stay
        // inert.
        v.date.isEnabled = isSelectable
        v.note.isEnabled = isSelectable
    }

    private fun bindDate(date: Date, day: TextView) {
        // Parsing the two-digit day drops the leading zero, so "05" shows as 5.
        val dd = SimpleDateFormat("dd", Locale.TAIWAN).format(date).toInt()
        day.text = dd.toString()
    }

    private fun setListener(day: TextView, note: TextView, date: Date, position: Int) {
        // The date and position are captured at bind time.
        day.setOnClickListener { listener.onItemClick(date, position) }
        note.setOnClickListener { listener.onItemClick(date, position) }
    }

    private fun getNoteColor(calendarData: CalendarDate): Int {
        // A null color falls back to black; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        val colorStr: String = calendarData.color ?: return Color.BLACK
        return Color.parseColor(colorStr)
    }
}
