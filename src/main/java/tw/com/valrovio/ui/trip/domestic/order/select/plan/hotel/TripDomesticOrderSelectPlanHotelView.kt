/*
 * Stacks one hotel item view per entry and turns each item's option click into a hotel index and
 * option index pair for this view's own listener. setOption routes an update to the matching item
 * view, so callers address options by those same two indices.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectPlanHotelBinding

class TripDomesticOrderSelectPlanHotelView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onOptionClick(hotelIndex: Int, optionIndex: Int): Unit
    }

    private val binding = CustomViewTripDomesticOrderSelectPlanHotelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Holds the item views in hotel order, so a position in this list is the hotelIndex that
     * setOption uses.
     */
    private val itemList = mutableListOf<TripDomesticOrderSelectPlanHotelItemView>()
    private var listener: Listener? = null

    fun initView(viewDataList: List<TripDomesticOrderSelectPlanHotelItemView.ViewData>) {
        binding.root.removeAllViews()
        itemList.clear()
        // hotelIndex is captured separately for each item, so each callback reports its own
        // position; for example, a click on option 1 of the third item gives (2, 1).
        viewDataList.forEachIndexed { hotelIndex, it ->
            val itemView = TripDomesticOrderSelectPlanHotelItemView(context)
                .apply {
                    initView(it)
                    setListener(object : TripDomesticOrderSelectPlanHotelItemView.Listener {
                        override fun onOptionClick(optionIndex: Int) {
                            this@TripDomesticOrderSelectPlanHotelView.listener?.onOptionClick(hotelIndex, optionIndex)
                        }
                    })
                }
            binding.root.addView(itemView)
            itemList.add(itemView)
        }
    }

    fun setOption(
        hotelIndex: Int,
        optionIndex: Int,
        optionData: TripDomesticOrderSelectPlanHotelItemView.OptionData,
    ) {
        // An unknown hotel index is ignored.
        itemList.getOrNull(hotelIndex)?.setOption(optionIndex, optionData)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
