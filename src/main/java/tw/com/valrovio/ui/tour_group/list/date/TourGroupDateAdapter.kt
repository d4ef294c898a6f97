/*
 * Turns a month-grouped tour list response into one flat RecyclerView list: an optional remark
 * row, a title row for each month and one row for each tour. setData fills productList so that
 * each adapter position is the same index in productList. It also records which positions are
 * remark, title, tour and first-five-of-month rows, and getItemViewType and onBindViewHolder read
 * those lists back. Row clicks arrive from TourGroupDateListHolder and are forwarded to the outer
 * TourGroupDateAdapterListener, which must be set before setData or any click. Trace changes
 * update matching products in place, and FAST scroll mode swaps most tour rows for blank views.
 */
package tw.com.valrovio.ui.tour_group.list.date

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.databinding.ItemTourGroupDateListItemBinding
import tw.com.valrovio.databinding.ItemTourGroupDateTitleBinding
import tw.com.valrovio.databinding.ItemTourGroupNoDataAndRemarkBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.ui.common.EmptyViewHolder

class TourGroupDateAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupDateListHolder.TourGroupDateListHolderListener {

    /**
     * When true, each bind of a tour row logs a view-item-list analytics event.
     */
    private var isFirebaseEventEnabled: Boolean = false
    /**
     * Flat backing list whose index equals adapter position: the placeholder for the remark row,
     * one month entry per title row (monthTitle set) and one entry per tour.
     */
    private var productList = mutableListOf<TourGroupDateListProduct>()
    private var remark: String? = null
    private var isNoData: String? = null
    /**
     * These position lists are rebuilt by setData, and getItemViewType scans them in the order
     * remark, title, tour, so a position found in more than one list takes the first match.
     */
    private val topRemarkHolderPositionList = mutableListOf<Int>()
    private val titleHolderPositionList = mutableListOf<Int>()
    private val listHolderPositionList = mutableListOf<Int>()
    /**
     * Holds the positions directly after the last tour row of each month, and is passed to each
     * list holder when binding.
     */
    private var hideLinePositionList = mutableListOf<Int>()
    /**
     * Holds the tour positions within the first VISIBLE_ITEMS_COUNT rows under their month title;
     * in FAST mode these stay real rows.
     */
    private val first5ItemsPerMonthPositionList = mutableListOf<Int>()
    /**
     * Must be set via setListener before setData or any row click, since both call it and an unset
     * lateinit throws.
     */
    private lateinit var listener: TourGroupDateAdapterListener
    private var accountType: String? = null
    private var scrollMode: ScrollMode = ScrollMode.NORMAL
    /**
     * Result of calculateItemsPerNormalView; zero turns off blanking in FAST mode.
     */
    private var itemsPerNormalView: Int = 0

    /**
     * Resolves the type by linear scans over the position lists and throws for any position that
     * is in none of them.
     */
    override fun getItemViewType(position: Int): Int {
        topRemarkHolderPositionList.forEach {
            if (it == position)
                return NO_DATA_AND_REMARK_TYPE
        }
        titleHolderPositionList.forEach {
            if (it == position)
                return TITLE_TYPE
        }
        listHolderPositionList.forEach { listPosition ->
            if (listPosition == position && scrollMode == ScrollMode.FAST) {
                first5ItemsPerMonthPositionList.forEach { firstRowPosition ->
                    if (firstRowPosition == position)
                        return LIST_TYPE
                }
                // Rows outside the first five of their month are kept only on multiples of
                // itemsPerNormalView: with 3, position 10 gives 10 % 3 = 1 and becomes EMPTY_TYPE,
                // while 12 stays LIST_TYPE.
                if (itemsPerNormalView != 0 && position % itemsPerNormalView != 0)
                    return EMPTY_TYPE
                return LIST_TYPE
            }
        }
        // In NORMAL mode every tour position is a full row. The mode is read on each call, and
        // setScrollMode does not notify, so a change shows only when rows are laid out again.
        listHolderPositionList.forEach {
            if (it == position && scrollMode == ScrollMode.NORMAL)
                return LIST_TYPE
        }
        throw Exception("position not match:$position")
    }

    /**
     * EMPTY_TYPE gets a bare View, so the rows blanked in FAST mode draw nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO_DATA_AND_REMARK_TYPE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_tour_group_no_data_and_remark, parent, false)
                val binding = ItemTourGroupNoDataAndRemarkBinding.bind(view)
                TourGroupDateNoDataAndRemarkHolder(binding)
            }
            TITLE_TYPE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_tour_group_date_title, parent, false)
                val binding = ItemTourGroupDateTitleBinding.bind(view)
                TourGroupDateTitleHolder(binding)
            }
            LIST_TYPE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_tour_group_date_list_item, parent, false)
                val binding = ItemTourGroupDateListItemBinding.bind(view)
                TourGroupDateListHolder(context, binding)
            }
            EMPTY_TYPE -> {
                EmptyViewHolder(View(context))
            }
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    /**
     * Positions line up with productList, so the title holder reads the month entry and the tour
     * holder reads the tour entry at the same index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupDateNoDataAndRemarkHolder -> {
                holder.setResult(isNoData, remark)
            }
            is TourGroupDateTitleHolder -> {
                holder.setResult(productList[position].monthTitle)
            }
            is TourGroupDateListHolder -> {
                // Checks whether any month entry carries a title; when none do, the row at
                // position 1 gets an empty hide list and true instead.
                if (productList.any { !it.monthTitle.isNullOrEmpty() }) {
                    holder.setResult(productList[position], position, hideLinePositionList, false)
                } else {
                    if (position == 1)
                    // 無月份標題時，position == 1 不隱藏後方線段
                        holder.setResult(productList[position], position, mutableListOf(), true)
                    else
                        holder.setResult(productList[position], position, hideLinePositionList, false)
                }
                // Rebinds the holder's callbacks to this adapter on every bind, so its clicks
                // reach the outer listener.
                holder.setListener(this)
                // Fires on every bind, so a row scrolled away and back is logged again.
                if (isFirebaseEventEnabled)
                    setFirebaseForViewItemList(productList[position])
            }
        }
    }

    /**
     * Counts placeholder, month and tour entries alike, including rows drawn blank in FAST mode.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Callbacks from TourGroupDateListHolder are passed straight to the outer listener.
     */
    override fun onDetailLayoutClick(tourCode: String, tourDate: String) {
        listener.onDetailLayoutClick(tourCode, tourDate)
    }

    override fun setTraceClickButton(
        favoriteClickButton: ImageView?,
        patternNo: String,
        traceNo: String,
        productName: String,
        isTraced: Boolean
    ) {
        listener.setTraceClickButton(
            favoriteClickButton,
            patternNo,
            traceNo,
            productName,
            isTraced
        )
    }

    override fun goToTourGroupOrder(product: TourGroupDateListProduct) {
        listener.goToTourGroupOrder(product)
    }

    override fun goToTourGroupSchedule(tourCode: String, tourDate: String, price: String) {
        listener.goToTourGroupSchedule(tourCode, tourDate, price)
    }

    /**
     * Rebuilds all state from a response and redraws the whole list. Positions are computed while
     * appending: with no remark and months of 3 and 2 tours, titles are at 0 and 4 and tours at
     * 1–3 and 5–6, all five tours count as first-five rows, and hideLinePositionList becomes [4,
     * 7].
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(listResponse: TourGroupListByDateResponse) {
        accountType = listResponse.accountType
        productList.clear()
        topRemarkHolderPositionList.clear()
        titleHolderPositionList.clear()
        listHolderPositionList.clear()
        hideLinePositionList.clear()
        first5ItemsPerMonthPositionList.clear()
        // A remark or no-data message puts the remark row at 0 and shifts the first title to 1;
        // the empty placeholder fills index 0 of productList so the indices stay aligned.
        if (listResponse.isNoData.isNotNullAndNotEmpty() || listResponse.remark.isNotNullAndNotEmpty()) {
            remark = listResponse.remark
            isNoData = listResponse.isNoData
            topRemarkHolderPositionList.add(0, 0)
            titleHolderPositionList.add(0, 1)
            productList.add(
                TourGroupDateListProduct(
                    "", "", "", "",
                    "", "", "", "", null, "",
                    null, "", null, "", null,
                    null, null, null, null, null,
                    null, null, null, null, null
                )
            )
        } else
            titleHolderPositionList.add(0)
        // A null list throws here; each month adds its title entry and then its tours.
        listResponse.list!!.forEachIndexed { index, it ->
            val product = TourGroupDateListProduct(
                it.yearMonth, "", "", "",
                "", "", "", "", null, "",
                null, "", null, "", null,
                null, null, null, null, null,
                null, null, null, null, null
            )
            productList.add(product)
            it.list.forEachIndexed { i, tour ->
                val tourProduct = TourGroupDateListProduct(
                    "",
                    tour.tourCode,
                    tour.tourName,
                    tour.tourDate,
                    tour.patternNo,
                    tour.subTitle,
                    tour.detailText,
                    tour.price,
                    tour.totalSeats,
                    tour.salableSeats,
                    tour.standbySeats,
                    tour.salesStatus,
                    tour.isTraced,
                    tour.traceNo,
                    tour.appProductMark,
                    tour.appProductMemo,
                    tour.regionCodeAndName,
                    tour.lineCodeAndName,
                    tour.departureCity,
                    tour.itemBrand,
                    tour.itemCategory,
                    tour.itemType,
                    tour.currency,
                    tour.isGuaranteed,
                    tour.guaranteeMemo
                )
                productList.add(tourProduct)
                // Tour i of a month sits i + 1 places after that month's title.
                val listHolderPosition = titleHolderPositionList.last() + i + 1
                listHolderPositionList.add(listHolderPosition)
                // With the title at 4, tours 5 to 9 count as the first five, and 10 does not.
                if (listHolderPosition <= titleHolderPositionList.last() + VISIBLE_ITEMS_COUNT)
                    first5ItemsPerMonthPositionList.add(listHolderPosition)
            }
            // 最後一個月不需要加斷行
            if (index < listResponse.list!!.size - 1)
                // The next title is placed right after this month's last tour, so a title at 0
                // with 3 tours puts the next title at 4.
                titleHolderPositionList.add(titleHolderPositionList.last() + it.list.size + 1)
        }
        // Skipped when there are zero or one tour rows, which leaves hideLinePositionList empty.
        if (listHolderPositionList.size > 1)
            setHideLineMark()
        // Passes the live list, not a copy, so the receiver sees it cleared and refilled by later
        // setData calls.
        listener.setTitleHolderPositionList(titleHolderPositionList)
        notifyDataSetChanged()
    }

    /**
     * Only stores the mode; rows pick it up when they are next laid out.
     */
    fun setScrollMode(mode: ScrollMode) {
        this.scrollMode = mode
    }

    /**
     * Integer division by ITEM_THRESHOLD: 45 gives 2, and anything under 20 gives 0, which keeps
     * every tour row real in FAST mode.
     */
    fun calculateItemsPerNormalView(itemsToPass: Int) {
        this.itemsPerNormalView = itemsToPass / ITEM_THRESHOLD
    }

    fun setListener(listener: TourGroupDateAdapterListener) {
        this.listener = listener
    }

    fun setFirebaseEventEnabled(isEnabled: Boolean) {
        this.isFirebaseEventEnabled = isEnabled
    }

    /**
     * Marks every entry with this patternNo as traced, since more than one entry may share it. It
     * then refreshes a single range from the first match to the last: matches at 3 and 9 give
     * start 3 and count 7, so the rows in between also rebind.
     */
    fun addTraceProduct(patternNo: String, traceNo: String) {
        val positionList = mutableListOf<Int>()
        productList.forEachIndexed { i, product ->
            if (product.patternNo == patternNo) {
                product.isTrace = true
                product.traceNo = traceNo
                positionList.add(i)
            }
        }
        if (positionList.isNotEmpty())
            notifyItemRangeChanged(positionList.first(), positionList.last() - positionList.first() + 1)
    }

    /**
     * Mirror of addTraceProduct that clears the trace flag and number over the same kind of range.
     */
    fun deleteTraceProduct(patternNo: String) {
        val positionList = mutableListOf<Int>()
        productList.forEachIndexed { i, product ->
            if (product.patternNo == patternNo) {
                product.isTrace = false
                product.traceNo = null
                positionList.add(i)
            }
        }
        if (positionList.isNotEmpty())
            notifyItemRangeChanged(positionList.first(), positionList.last() - positionList.first() + 1)
    }

    /**
     * 設定每段月份下方最後一筆資料不需要畫線
     *
     * 在 listHolderPositionList 迴圈下 listHolderPositionList+1 比對 titleHolderPositionList，
     * if 有任何一元素比對到，則在 hideLinePositionList 最後一項加上該 titleHolderPositionList 值。
     */
    private fun setHideLineMark() {
        listHolderPositionList.forEach {
            titleHolderPositionList.forEach { titlePosition ->
                if (it + 1 == titlePosition)
                    hideLinePositionList.add(titlePosition)
            }
        }
        // Also marks the position after the very last tour, which has no following title.
        hideLinePositionList.add(listHolderPositionList.last() + 1)
    }

    /**
     * Builds the analytics event from the product. itemBrand takes the first two characters of
     * accountType, which needs at least two characters, and falls back to a fixed label when
     * accountType is null.
     */
    private fun setFirebaseForViewItemList(product: TourGroupDateListProduct) {
        val event = ViewItemListEvent().apply {
            itemId = product.patternNo
            itemName = product.tourName
            itemBrand = if (accountType != null)
                accountType!!.substring(0, 2)
            else
                "國外"
            itemCategory = "團體旅遊"
            itemCategory2 = product.lineCodeAndName
            itemCategory3 = product.regionCodeAndName
            itemCategory4 = product.departureCity
            itemCategory5 = product.tourCode
            // Strips thousands separators, so 12,900 becomes 12900.
            price = product.price.replace(",", "")
        }
        FirebaseAnalyticManager.viewItemList(context, event)
    }

    /**
     * Implemented by the host of the list; it receives row actions and the title positions from
     * setData.
     */
    interface TourGroupDateAdapterListener {
        fun setTraceClickButton(
            favoriteClickButton: ImageView?,
            patternNo: String,
            traceNo: String?,
            productName: String,
            isTraced: Boolean
        )

        fun goToTourGroupOrder(product: TourGroupDateListProduct)
        fun goToTourGroupSchedule(tourCode: String, tourDate: String, price: String)
        fun setTitleHolderPositionList(titleHolderPositionList: MutableList<Int>)
        fun onDetailLayoutClick(tourCode: String, tourDate: String)
    }

    /**
     * View type values 0 to 3 must match the when branches in onCreateViewHolder.
     */
    companion object {
        const val NO_DATA_AND_REMARK_TYPE = 0
        const val TITLE_TYPE = 1
        const val LIST_TYPE = 2
        const val EMPTY_TYPE = 3

        /**
         * VISIBLE_ITEMS_COUNT sets how many rows per month are never blanked, and ITEM_THRESHOLD
         * divides the count given to calculateItemsPerNormalView.
         */
        private const val VISIBLE_ITEMS_COUNT = 5
        private const val ITEM_THRESHOLD = 20
    }
}
