/*
 * Renders a list of Filter entries as tappable rows inside the binding's ticketListCityLinear
 * container. setLoadingCountryList fills it with placeholder rows, and setCountryList later
 * replaces them with the real cities, cut to the first entries with an expand button when there
 * are more. Each row and the expand button report through the listener field, which is read at tap
 * time, so taps made before setListener is called are ignored.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTicketListCityListBinding
import tw.com.valrovio.databinding.ItemFilterButtonBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Filter

/**
 * The cities of a country's ticket list. The first [COLLAPSED_COUNT] show at once; "display all"
 * shows the rest. A tapped city opens that city's list through [TicketListCityListListener].
 */
class TicketListCityListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        private const val COLLAPSED_COUNT = 6
        private const val LOADING_COUNT = 4
        private const val TYPE_CITY = "city"
    }

    interface TicketListCityListListener {
        fun itemClick(value: String, type: String)
        fun displayAll()
    }

    private val binding = CustomViewTicketListCityListBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: TicketListCityListListener? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: TicketListCityListListener) {
        this.listener = listener
    }

    fun setCountryList(cityList: List<Filter>) {
        binding.cityListTitle.background = null
        showCities(cityList.take(COLLAPSED_COUNT))
        // With 8 cities, 6 rows show and the button appears; tapping it rebuilds all 8 rows and
        // hides itself. With exactly 6 there is no button.
        if (cityList.size > COLLAPSED_COUNT) {
            binding.cityListDisplayAll.show()
            // The click handler is replaced on each call, so it always expands the list passed
            // last.
            binding.cityListDisplayAll.setOnClickListener {
                showCities(cityList)
                binding.cityListDisplayAll.gone()
                listener?.displayAll()
            }
        } else {
            binding.cityListDisplayAll.gone()
        }
    }

    /** Blank gray rows until the list arrives. */
    fun setLoadingCountryList() {
        binding.cityListDisplayAll.gone()
        binding.ticketListCityLinear.removeAllViews()
        repeat(LOADING_COUNT) {
            val row = newRow()
            // The spaces give the gray placeholder a text width without showing any name.
            row.ticketListFilterItem.text = "           "
            row.ticketListFilterItem.setBackgroundResource(R.color.light_gray)
            binding.ticketListCityLinear.addView(row.root)
        }
    }

    private fun showCities(cities: List<Filter>) {
        // Clearing first keeps rows from piling up when the list is redrawn, as on expand.
        binding.ticketListCityLinear.removeAllViews()
        cities.forEach { city ->
            val row = newRow()
            row.ticketListFilterItem.text = city.name
            row.root.setOnClickListener { listener?.itemClick(city.value, TYPE_CITY) }
            binding.ticketListCityLinear.addView(row.root)
        }
    }

    private fun newRow(): ItemFilterButtonBinding =
        ItemFilterButtonBinding.inflate(LayoutInflater.from(context), binding.ticketListCityLinear, false)
}
