/*
 * Shows a summary of the flights the user has already picked: one row per selected segment with
 * date, weekday, route, times and duration, plus a running total price.
 * setMpFlightListSelectedFlight clears the rows and stored prices. For each item it then adds the
 * price, which refreshes the total text, and inflates a row whose label depends on the trip-type
 * string. timeFormatHasHourMinute formats each row's date, and addPrice with createDecimalPrice
 * builds the total.
 */
package tw.com.valrovio.ui.mp.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpFlightListSelectedLinearBinding
import tw.com.valrovio.databinding.ItemMpFlightListSelectedBinding
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.FlightUtils

class MpFlightListSelectedCustomView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val binding: CustomViewMpFlightListSelectedLinearBinding =
        CustomViewMpFlightListSelectedLinearBinding.bind(
            inflate(
                context,
                R.layout.custom_view_mp_flight_list_selected_linear,
                this
            )
        )

    /**
     * Collects the segmentIndex of every row added.
     */
    private val selectedSegmentIndexList = mutableListOf<String>()

    /**
     * Holds the parsed prices of the rows shown; it is cleared at the start of each non-null set
     * and summed to get the total.
     */
    private val priceList = mutableListOf<Int>()

    /**
     * A null argument leaves the current rows, price and note unchanged.
     */
    fun setMpFlightListSelectedFlight(selectedFlight: MpFlightListSelectedFlight?) {
        if (selectedFlight != null) {
            binding.segmentDetailLinear.removeAllViews()
            priceList.clear()
            // The tax note depends on the type string; an unrecognized type gives empty text.
            binding.taxNoteTextView.text = when (selectedFlight.type) {
                "單程" -> context.getString(R.string.adult_price_included_tax)
                "來回" -> context.getString(R.string.adult_round_trip_price_price_included_tax)
                "雙程" -> context.getString(R.string.adult_full_price_included_tax)
                else -> ""
            }
            // The price is added before the row is built, so the total is rewritten on each pass
            // and holds the sum of all items once the loop ends.
            selectedFlight.selectedFlightItemList.forEach {
                addPrice(it.item.price)
                binding.priceLayout.show()
                // The row is inflated without a parent and attached to segmentDetailLinear at the
                // end of the iteration.
                val itemBinding = ItemMpFlightListSelectedBinding.bind(
                    inflate(
                        context,
                        R.layout.item_mp_flight_list_selected,
                        null
                    )
                )

                val indexTextView = itemBinding.indexTextView
                val segmentDetailTextView = itemBinding.segmentDetail

                selectedSegmentIndexList.add(it.item.segmentIndex)

                // One-way rows keep the layout's default label. For round trips, index 0 is
                // labelled as departure and every other index as return. For 雙程 the label is the
                // 1-based position, so index 1 shows "2".
                when (selectedFlight.type) {
                    "單程" -> {

                    }
                    "來回" -> {
                        indexTextView.text = context.getString(if (it.index == 0) R.string.departure_way else R.string.return_trip)
                    }
                    "雙程" -> {
                        indexTextView.text = (it.index + 1).toString()
                    }
                }
                // Keeps only the text before the first space; a value with no space is kept whole.
                val departureLocation = it.item.departureLocation.split(" ")[0]
                val destinationLocation = it.item.destinationLocation.split(" ")[0]
                val onTime = timeFormatHasHourMinute(it.item.departureDateTime)
                val departureDestination = "$departureLocation-$destinationLocation"
                var departureToDestination =
                    "${it.item.departureTime}-${it.item.destinationTime}"

                // A non-null result is appended inside a colored font tag, which setHtml renders.
                val formatDateVariation = FlightUtils.formatDateVariation(it.item.dateVariation)
                if (formatDateVariation != null) {
                    val tempString =
                        "$departureToDestination <font color='#00a3e0'>$formatDateVariation</font>"

                    departureToDestination = tempString

                }
                // Builds two lines joined by <br>: date with weekday and route, then times (with
                // any date variation) and duration.
                segmentDetailTextView.setHtml(
                    "$onTime / $departureDestination<br>$departureToDestination / ${it.item.durationTime}"
                )

                binding.segmentDetailLinear.addView(itemBinding.root)
            }
        }
    }

    /**
     * The input must match yyyy-MM-dd'T'HH:mm:ss, otherwise parse throws ParseException. The
     * result is the month and day as MM月dd日 followed by the weekday string.
     */
    private fun timeFormatHasHourMinute(time: String): String {
        val onDate = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.TAIWAN
        ).parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = onDate
        val simpleDateFormat = SimpleDateFormat("MM月dd日", Locale.TAIWAN)
        val timeFormat = simpleDateFormat.format(onDate)
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, which gives the order of
        // these branches.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            1 -> "$timeFormat ${context.getString(R.string.on_sunday)}"
            2 -> "$timeFormat ${context.getString(R.string.on_Monday)}"
            3 -> "$timeFormat ${context.getString(R.string.on_tuesday)}"
            4 -> "$timeFormat ${context.getString(R.string.on_wednesday)}"
            5 -> "$timeFormat ${context.getString(R.string.on_thursday)}"
            6 -> "$timeFormat ${context.getString(R.string.on_friday)}"
            7 -> "$timeFormat ${context.getString(R.string.on_saturday)}"
            else -> "$timeFormat "
        }
    }

    /**
     * Strips commas and dollar signs, so "$12,345" becomes 12345; any other non-digit character
     * makes toInt throw NumberFormatException.
     */
    private fun addPrice(price: String) {
        val price = price.replace(",", "").replace("$", "").toInt()

        priceList.add(price)

        val totalPrice = priceList.sum()
        binding.priceTextView.text =
            context.getString(R.string.price_add_dollar_sign, createDecimalPrice("$totalPrice"))
    }

    /**
     * The "#,###" pattern groups thousands, so "12345" formats as "12,345".
     */
    private fun createDecimalPrice(price: String): String {
        val formatter = DecimalFormat("#,###")
        return formatter.format(price.toInt())
    }
}
