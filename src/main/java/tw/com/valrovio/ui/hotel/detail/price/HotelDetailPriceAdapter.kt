/*
 * Renders the hotel price list as one RecyclerView sequence that mixes special-price cards, a
 * title row, a filter-button row, normal-price rows and an empty-message row. onBind stores both
 * price lists, the mode flag and the filter state. updateItemCount and updateItemType then turn
 * those into a row count and marker positions, which getItemViewType and onBindViewHolder read
 * back. Clicks raised by the row holders come back to this adapter and are passed unchanged to its
 * HotelDetailPriceAdapterListener.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.NormalPrice
import tw.com.valrovio.api.response.hotel.SpecialPrice
import tw.com.valrovio.databinding.ItemHotelDetailPriceFilterBtnLayoutBinding
import tw.com.valrovio.databinding.ItemHotelDetailPriceNormalPriceBinding
import tw.com.valrovio.databinding.ItemHotelDetailPriceNormalPriceEmptyBinding
import tw.com.valrovio.databinding.ItemHotelDetailPriceSpecialPriceBinding
import tw.com.valrovio.databinding.ItemHotelDetailPriceTitleBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.ui.hotel.detail.HotelDetailPrice

class HotelDetailPriceAdapter(
    private val context: Context,
    private val listener: HotelDetailPriceAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HotelDetailPriceFilterBtnLayoutHolder.HotelDetailPriceFilterBtnLayoutHolderListener,
    HotelDetailPriceNormalPriceHolder.HotelDetailPriceHolderListener,
    HotelDetailPriceSpecialPriceHolder.HotelDetailPriceSpecialPriceHolderListener {

    private var specialPriceList = listOf<SpecialPrice>()
    private var normalPriceList = listOf<NormalPrice>()
    /**
     * In double-list mode the special cards start at position 0, followed by the filter row and
     * then normal prices, with no title row.
     */
    private var isDoubleListMode: Boolean = false
    /**
     * While true, getItemCount reports no rows at all.
     */
    private var isShowLoading: Boolean = false

    /**
     * Marker positions written by updateItemType; -1 marks a row the current mode doesn't show, so
     * no position ever matches it.
     */
    private var titlePosition = 0
    private var specialPriceStartPosition = 0
    private var filterLayoutPosition = 0
    private var normalPriceEmptyPosition = 0
    /**
     * Only read when a filter row is bound, which can't happen before onBind sets it because
     * itemCount starts at 0.
     */
    private lateinit var filterButtonState: HotelDetailPriceFilterButtonState
    private var itemCount = 0
    private val emptyViewMsg = context.getString(R.string.no_room_for_specified_date)

    fun onBind(
        normalPriceList: List<NormalPrice>,
        specialPriceList: List<SpecialPrice>,
        isDoubleListMode: Boolean,
        filterButtonState: HotelDetailPriceFilterButtonState
    ) {
        // Clearing the flag here lets getItemCount report the new rows again.
        isShowLoading = false
        this.normalPriceList = normalPriceList
        this.specialPriceList = specialPriceList
        this.isDoubleListMode = isDoubleListMode
        this.filterButtonState = filterButtonState

        // Count and markers must be recomputed before notifyDataSetChanged, because the refresh
        // reads them through getItemCount and getItemViewType.
        updateItemCount()
        updateItemType()
        notifyDataSetChanged()
    }

    /**
     * Only raises the flag; no notify call is made here, and the next onBind clears it.
     */
    fun setLoading() {
        isShowLoading = true
    }

    override fun getItemCount(): Int {
        if (isShowLoading)
            return 0

        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is resolved from the mode alone: the first special card, the filter row when
        // there are no special prices, or otherwise the title.
        if (position == 0) {
            return if (isDoubleListMode) {
                HotelDetailPriceViewType.SPECIAL_PRICE.ordinal
            } else if (specialPriceList.isEmpty()) {
                HotelDetailPriceViewType.FILTER.ordinal
            } else {
                HotelDetailPriceViewType.TITLE.ordinal
            }
        } else if (position == titlePosition) {
            return HotelDetailPriceViewType.TITLE.ordinal
        } else if (position in specialPriceStartPosition until (specialPriceList.size + specialPriceStartPosition)) {
            return HotelDetailPriceViewType.SPECIAL_PRICE.ordinal
        } else if (position == filterLayoutPosition) {
            return HotelDetailPriceViewType.FILTER.ordinal
        } else if (position == normalPriceEmptyPosition) {
            return HotelDetailPriceViewType.NORMAL_EMPTY.ordinal
        } else if (position > filterLayoutPosition) {
            return HotelDetailPriceViewType.NORMAL_PRICE.ordinal
        }

        // Throws for a position that no marker or range covers.
        throw Exception("HotelDetailPriceAdapter getItemViewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Each view type inflates its own layout without attaching it to parent and wraps it in a
        // binding; price and filter holders get this adapter as their click listener.
        if (viewType == HotelDetailPriceViewType.TITLE.ordinal) {
            val binding = ItemHotelDetailPriceTitleBinding.bind(
                layoutInflater.inflate(R.layout.item_hotel_detail_price_title, parent, false)
            )
            return HotelDetailPriceTitleHolder(binding)
        } else if (viewType == HotelDetailPriceViewType.SPECIAL_PRICE.ordinal) {
            val binding = ItemHotelDetailPriceSpecialPriceBinding.bind(
                layoutInflater.inflate(R.layout.item_hotel_detail_price_special_price, parent, false)
            )
            return HotelDetailPriceSpecialPriceHolder(binding, context, this)
        } else if (viewType == HotelDetailPriceViewType.FILTER.ordinal) {
            val binding = ItemHotelDetailPriceFilterBtnLayoutBinding.bind(
                layoutInflater.inflate(R.layout.item_hotel_detail_price_filter_btn_layout, parent, false)
            )
            return HotelDetailPriceFilterBtnLayoutHolder(binding, this)
        } else if (viewType == HotelDetailPriceViewType.NORMAL_PRICE.ordinal) {
            val binding = ItemHotelDetailPriceNormalPriceBinding.bind(
                layoutInflater.inflate(R.layout.item_hotel_detail_price_normal_price, parent, false)
            )
            return HotelDetailPriceNormalPriceHolder(binding, context, this)
        } else if (viewType == HotelDetailPriceViewType.NORMAL_EMPTY.ordinal) {
            val binding = ItemHotelDetailPriceNormalPriceEmptyBinding.bind(
                layoutInflater.inflate(R.layout.item_hotel_detail_price_normal_price_empty, parent, false)
            )
            return HotelDetailPriceNormalPriceEmptyHolder(binding)
        }

        // Throws for a view type outside the five handled ordinals.
        throw Exception("HotelDetailPriceAdapter onCreateViewHolder viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotelDetailPriceTitleHolder) {
            // Title text depends on which list is empty; when both lists have entries neither
            // branch runs and the text is left as it was.
            if (specialPriceList.isEmpty())
                holder.setTitle(context.getString(R.string.hotel_promo_price))
            else if (normalPriceList.isEmpty())
                holder.setTitle(context.getString(R.string.featured_project))


            // A title at position 0 gets top padding; one further down, below the filter row, gets
            // bottom padding instead.
            if (position == 0)
                holder.setPadding(16.dp, 8.dp, 16.dp, 0)
            else
                holder.setPadding(16.dp, 0, 16.dp, 8.dp)
        } else if (holder is HotelDetailPriceSpecialPriceHolder) {
            // Outside double-list mode the title row sits at 0, so position 1 maps to
            // specialPriceList[0].
            var index = position
            if (!isDoubleListMode) index -= 1
            holder.setSpecialList(specialPriceList[index])
            // Only the first card gets top padding; later cards get bottom padding only.
            if (index == 0)
                holder.setPadding(12.dp, 12.dp, 12.dp, 12.dp)
            else
                holder.setPadding(12.dp, 0, 12.dp, 12.dp)

        } else if (holder is HotelDetailPriceFilterBtnLayoutHolder) {
            holder.set(filterButtonState)
            // At position 0 (single mode, no special prices) the filter row has only a bottom
            // margin.
            if (position == 0)
                holder.setMargin(0, 0, 0, 8.dp)
            else
                holder.setMargin(0, 8.dp, 0, 8.dp)

        } else if (holder is HotelDetailPriceNormalPriceHolder) {
            // Double-list normal rows follow the special cards and the filter row, e.g. with 3
            // specials position 4 binds normalPriceList[0]; in single mode the offset is a fixed
            // 2, matching filter at 0 and title at 1 when there are no special prices.
            if (isDoubleListMode)
                holder.setPrice(normalPriceList[position - specialPriceList.size - 1])
            else
                holder.setPrice(normalPriceList[position - 2])
        }
        else if (holder is HotelDetailPriceNormalPriceEmptyHolder) {
            holder.set(emptyViewMsg)
        } else {
            throw Exception("holder not match:$holder")
        }
    }

    private fun updateItemType() {
        // Example, double mode with 3 specials and no normal prices: specials 0-2, filter 3, title
        // -1, empty row 4; single mode with both lists empty: filter 0, title 1, empty row 2.
        specialPriceStartPosition = if (isDoubleListMode || specialPriceList.isEmpty()) 0 else 1
        filterLayoutPosition = if (isDoubleListMode) specialPriceList.size
        else if (specialPriceList.isEmpty()) 0 else -1
        titlePosition = if (isDoubleListMode) -1
        else if (specialPriceList.isEmpty()) 1 else 0

        // The empty-message row follows the filter row in double mode, and in single mode it
        // appears at 2 only when both lists are empty.
        normalPriceEmptyPosition = if (isDoubleListMode) {
            if (normalPriceList.isEmpty()) filterLayoutPosition + 1 else -1
        } else {
            if (normalPriceList.isEmpty() && specialPriceList.isEmpty()) 2 else -1
        }
    }


    private fun updateItemCount() {
        // Starts from two control rows and adjusts per mode; e.g. single mode with no specials and
        // 4 normal prices gives 2 + 0 + 4 = 6 rows (filter, title, four prices).
        var controlCount = 2
        if (isDoubleListMode) {
            // filter row, plus the empty row when there are no normal prices
            if (normalPriceList.isNotEmpty()) controlCount--
        } else if (specialPriceList.isEmpty()) {
            // filter and title rows, plus the empty row when there are no normal prices
            if (normalPriceList.isEmpty()) controlCount++
        } else {
            // title row only
            controlCount--
        }
        itemCount = controlCount + specialPriceList.size + normalPriceList.size
    }

    /**
     * These overrides pass holder callbacks unchanged to the adapter's listener.
     */
    override fun onFilterIsHasBreakfastClick() {
        listener.onFilterIsHasBreakfastClick()
    }

    override fun onFilterIsNoBreakfastClick() {
        listener.onFilterIsNoBreakfastClick()
    }

    override fun onFilterIsImmediatelyConfirmClick() {
        listener.onFilterIsImmediatelyConfirmClick()
    }

    override fun onFilterIsFreeCancel() {
        listener.onFilterIsFreeCancel()
    }

    override fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice) {
        listener.onDetailPriceCardClick(hotelDetailPrice)
    }

    override fun onOrderBtnClick(hotelDetailPrice: HotelDetailPrice) {
        listener.onOrderBtnClick(hotelDetailPrice)
    }

    override fun updateLayoutHeight() {
        listener.updateLayoutHeight()
    }

    /**
     * Receives every filter, card, order and layout-height event forwarded by this adapter.
     */
    interface HotelDetailPriceAdapterListener {
        fun updateLayoutHeight()
        fun onFilterIsHasBreakfastClick()
        fun onFilterIsNoBreakfastClick()
        fun onFilterIsImmediatelyConfirmClick()
        fun onFilterIsFreeCancel()
        fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice)
        fun onOrderBtnClick(hotelDetailPrice: HotelDetailPrice)
    }

}
