/*
 * Builds one hotel block: a header title and one dropdown row per option, each row with an
 * optional note line. initView rebuilds the rows, setOption updates a row in place, and a click on
 * a row's dropdown is reported to the listener by that row's position.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectPlanHotelItemBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectPlanHotelOptionBinding
import tw.com.valrovio.extension.setIsShow

class TripDomesticOrderSelectPlanHotelItemView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    data class OptionData(
        val content: String,
        val note: String,
    )

    data class ViewData(
        val title: String,
        val optionList: List<OptionData>,
    )

    interface Listener {
        fun onOptionClick(optionIndex: Int): Unit
    }

    private val binding = CustomViewTripDomesticOrderSelectPlanHotelItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Holds the bindings in the same order as the option rows, so a list index is an option index.
     */
    private val itemList = mutableListOf<ItemTripDomesticOrderSelectPlanHotelOptionBinding>()
    private var listener: Listener? = null

    /**
     * Clears the old rows first, so calling this again replaces the rows rather than appending to
     * them.
     */
    fun initView(viewData: ViewData) {
        binding.header.setTitle(viewData.title)
        binding.optionsLayout.removeAllViews()
        itemList.clear()
        viewData.optionList.forEachIndexed { index, it ->
            val itemBinding =
                ItemTripDomesticOrderSelectPlanHotelOptionBinding.inflate(
                    LayoutInflater.from(context),
                    binding.optionsLayout,
                    true,
                ).apply {
                    note.text = it.note
                    note.setIsShow(it.note.isNotEmpty())
                    dropdownView.setText(it.content)
                    dropdownView.setOnClickListener {
                        // The listener is read at click time, so one set after initView still
                        // receives clicks, and clicks before any listener is set are dropped.
                        listener?.onOptionClick(index)
                    }
                }
            itemList.add(itemBinding)
        }
    }

    /**
     * An index with no row is ignored, and the note is hidden when it is empty, the same as in
     * initView.
     */
    fun setOption(index: Int, optionData: OptionData) {
        itemList.getOrNull(index)?.let {
            it.dropdownView.setText(optionData.content)
            it.note.text = optionData.note
            it.note.setIsShow(optionData.note.isNotEmpty())
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
