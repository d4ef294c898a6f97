/*
 * Feeds a RecyclerView with a flat list of day cells laid out seven to a row, creating a
 * CalendarHolder for each cell and forwarding its clicks to the CalendarAdapterListener with the
 * date and adapter position. On the first bind into an empty adapter it scans the list for
 * first-of-month dates and hands each month's row-start position and date to groupMonth. Later
 * binds replace the cells and refresh the whole list but keep the month grouping already computed.
 */
package tw.com.valrovio.ui.common.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemDateBinding
import tw.com.valrovio.model.calendar.CalendarDate

class CalendarAdapter(context: Context, listener: CalendarAdapterListener, private val groupMonth: GroupMonth) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CalendarHolder.CalendarHolderListener {

    interface CalendarAdapterListener {
        fun onClick(date: Date, position: Int)
    }

    private var context = context
    private var listener = listener
    private var calendar: List<CalendarDate> = emptyList()
    /**
     * Row-start positions paired with first-of-month dates; initMonthPosition replaces both lists,
     * so the starting 0 is only seen before anything has been bound.
     */
    private var monthPositionList: MutableList<Int> = mutableListOf(0)
    private var monthDateList: MutableList<Date> = mutableListOf()
    private var isHotel: Boolean = false


    override fun onItemClick(date: Date, position: Int) {
        listener.onClick(date, position)
    }

    override fun getItemCount() = calendar.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val v = ItemDateBinding.bind(
            inflater.inflate(R.layout.item_date, parent, false)
        )
        // isHotel is handed over once here, so a holder keeps the value that was set when it was
        // created.
        return CalendarHolder(v).setResource(context, this, isHotel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarHolder) holder.setResultNew(position, calendar[position])
        else throw Exception("HolderPositionError position::: $position ")
    }

    fun bindCalendar(calendarDate: List<CalendarDate>) {
        // Grouping is computed only while the adapter still holds no cells, so the first non-empty
        // bind decides it.
        if (calendar.isEmpty()) initMonthPosition(calendarDate)
        calendar = calendarDate
        notifyDataSetChanged()
    }

    fun bindCalendar(calendarDate: List<CalendarDate>, isHotel : Boolean) {
        if (calendar.isEmpty()) initMonthPosition(calendarDate)
        calendar = calendarDate
        this.isHotel = isHotel
        notifyDataSetChanged()
    }

    /**
     * Matches by Date equality, down to the millisecond, and returns -1 when no cell holds that
     * date.
     */
    fun getPositionWithDate(date: Date): Int =
        calendar.map { it.date }.indexOf(date)

    private fun initMonthPosition(calendarData: List<CalendarDate>) {
        monthPositionList = mutableListOf()
        monthDateList = mutableListOf()
        calendarData.forEachIndexed { index, calendarData ->
            if (calendarData.date == null) return@forEachIndexed
            val dd = SimpleDateFormat("dd", Locale.TAIWAN).format(calendarData.date!!)
            // Example: a 1st at index 3 gives position (3 / 7) * 7 = 0 and is recorded as the
            // first month; the next 1st at index 33 gives 28, which passes the check below and is
            // added.
            if (dd.toInt() == 1) {
                val position =
                    (index / 7) * 7 // --> (/7) 是以7天為一個Row計算，取該Row的起始位置
                if (monthDateList.isEmpty()) {
                    monthPositionList.add(0)
                    monthDateList.add(calendarData.date!!)
                }

                // Skips a row that is not past the last recorded one, so positions keep rising and
                // row 0 is never added twice.
                if (monthPositionList.last() >= position || position == 0) return@forEachIndexed
                monthPositionList.add(position)
                monthDateList.add(calendarData.date!!)
            }
        }
        groupMonth.setGroup(monthPositionList, monthDateList)
    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int = position


}
