/*
 * Fills one search row from a Flight leg and reports taps to a listener as a row position plus the
 * tapped field. The adapter calls setResource once when the row is created, then calls setField on
 * every bind. Each missing value shows its hint and hides its value layout. The search mode
 * decides whether the return date shows, and whether the side button swaps the two ends or the row
 * shows an index and a delete button.
 */
package tw.com.valrovio.ui.mp.home.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpSearchFieldBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class MpSearchFieldHolder(private val v: ItemMpSearchFieldBinding) :
    RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: MpSearchFieldHolderListener

    interface MpSearchFieldHolderListener {
        fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField)
        fun onSearchFieldExchange(position: Int)
        fun deleteField(position: Int)
    }

    fun setResource(context: Context, listener: MpSearchFieldHolderListener): MpSearchFieldHolder {
        this.context = context
        this.listener = listener
        return this
    }

    /**
     * Every listener is set again on each bind, because a recycled row would otherwise keep the
     * lambdas, and the captured position, of the leg it showed before.
     */
    fun setField(flight: Flight, searchMode: MpSearchMode, position: Int, lastPosition: Int) {
        v.departureClickLayout.setOnClickListener {
            listener.onSearchFieldClick(
                position,
                MpSearchEditingField.DEPARTURE
            )
        }
        // A departure counts as set only if both its name and its code are non-empty.
        if (flight.departure.name.isEmpty() || flight.departure.code.isEmpty()) {
            v.departureHint.show()
            v.departureLayout.invisible()
        } else {
            v.departureHint.invisible()
            v.departureLayout.show()
            v.departureCode.text = flight.departure.code
            v.departureName.text = flight.departure.name
        }

        v.dateClickLayout.setOnClickListener {
            listener.onSearchFieldClick(
                position, MpSearchEditingField.DATE
            )
        }
        if (flight.departureDate == null) {
            v.departureDateHint.show()
            v.departureDateLayout.invisible()
        } else {
            v.departureDateHint.invisible()
            v.departureDateLayout.show()
            v.departureDate.text = transferDateToString(flight.departureDate)
        }

        v.destinationClickLayout.setOnClickListener {
            listener.onSearchFieldClick(
                position, MpSearchEditingField.DESTINATION
            )
        }
        // The destination is checked by name alone, so a name with an empty code still shows the
        // value layout.
        if (flight.destination.name.isEmpty()) {
            v.destinationHint.show()
            v.destinationLayout.invisible()
        } else {
            v.destinationHint.invisible()
            v.destinationLayout.show()
            v.destinationCode.text = flight.destination.code
            v.destinationName.text = flight.destination.name
        }
        // Only round trips show a return date; the other modes hide both the date and its hint.
        if (searchMode == MpSearchMode.ROUND) {
            if (flight.destinationDate == null) {
                v.destinationDateLayout.invisible()
                v.destinationDateHint.show()
            } else {
                v.destinationDateLayout.show()
                v.destinationDateHint.invisible()
                v.destinationDate.text = transferDateToString(flight.destinationDate)
            }
        } else {
            v.destinationDateLayout.invisible()
            v.destinationDateHint.invisible()
        }
        if (searchMode == MpSearchMode.MULTI) {
            v.exchangeImage.setImageResource(R.drawable.vc_mp_search_plain_location)
            // An empty listener replaces any exchange action left from a round or one-way bind of
            // this recycled row.
            v.exchangeImageLayout.setOnClickListener { }
            v.indexTextView.show()
            // Legs are numbered from one, so position 0 shows 1.
            v.indexTextView.text = (position + 1).toString()
            // The first leg, and the second one while only two legs exist, cannot be deleted
            if (position == 0 || position == lastPosition && lastPosition == 1) {
                // With three legs, lastPosition is 2, so rows 1 and 2 get a delete button and row
                // 0 does not.
                v.delete.invisible()
                v.delete.setOnClickListener { }
            } else {
                v.delete.show()
                v.delete.setOnClickListener {
                    listener.deleteField(position)
                }
            }
        } else {
            v.delete.invisible()
            v.indexTextView.invisible()
            v.exchangeImage.setImageResource(R.drawable.vc_mp_search_exchange_location)
            v.exchangeImageLayout.setOnClickListener {
                listener.onSearchFieldExchange(position)
            }
        }
    }

    /**
     * Builds year/MM/dd followed by a bracketed weekday from string resources, so it needs the
     * context from setResource. A null date gives null.
     */
    private fun transferDateToString(time: Date?): String? {
        if (time == null) return null
        val year = SimpleDateFormat(
            "yyyy",
            Locale.TAIWAN
        ).format(time).toInt()
        val month = SimpleDateFormat(
            "MM",
            Locale.TAIWAN
        ).format(time).toInt()
        val day = SimpleDateFormat(
            "dd",
            Locale.TAIWAN
        ).format(time).toInt()
        // Zero-padding turns month 3 and day 5 into 03 and 05.
        val monthString = String.format("%02d", month)
        val dayString = String.format("%02d", day)
        // The full weekday name in the Taiwan locale picks the resource; any other name leaves
        // only the date and a trailing space.
        return when (SimpleDateFormat(
            "EEEE",
            Locale.TAIWAN
        ).format(time)) {
            "星期一" ->
                "$year/$monthString/$dayString ${context.getString(R.string.monday_with_brackets)}"
            "星期二" ->
                "$year/$monthString/$dayString ${context.getString(R.string.tuesday_with_brackets)}"
            "星期三" ->
                "$year/$monthString/$dayString ${context.getString(R.string.wednesday_with_brackets)}"
            "星期四" ->
                "$year/$monthString/$dayString ${context.getString(R.string.thursday_with_brackets)}"
            "星期五" ->
                "$year/$monthString/$dayString ${context.getString(R.string.friday_with_brackets)}"
            "星期六" ->
                "$year/$monthString/$dayString ${context.getString(R.string.saturday_with_brackets)}"
            "星期日" ->
                "$year/$monthString/$dayString ${context.getString(R.string.sunday_with_brackets)}"
            else -> "$year/$monthString/$dayString "
        }
    }
}
