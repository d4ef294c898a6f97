/*
 * Turns a keyword search response into a flat RecyclerView row list with four row kinds: a
 * no-data/remark notice, theme title, departure city title and tour product. bindListData rebuilds
 * keywordList from the stored response, applying a theme index filter and toggling trace state
 * from a map. getItemViewType then reads which field of each row is filled to pick its holder.
 * Clicks from product holders come back through the holder listener methods and are passed
 * unchanged to the listener given to setListener, which must be set before any click arrives.
 * Analytics events fire as product rows bind, when enabled.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupByTheme
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct
import tw.com.valrovio.databinding.ItemTourGroupKeywordListDepartureTitleBinding
import tw.com.valrovio.databinding.ItemTourGroupKeywordListProductContentBinding
import tw.com.valrovio.databinding.ItemTourGroupKeywordListTitleBinding
import tw.com.valrovio.databinding.ItemTourGroupNoDataAndRemarkBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.ui.tour_group.list.date.TourGroupDateNoDataAndRemarkHolder

class TourGroupKeywordListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupKeywordListProductContentHolder.TourGroupKeywordChildListContentHolderListener {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct.
     */
    private var noDataAndRemarkType = 0
    private val themeTitleType = 1
    private val departureTitleType = 2
    private val productType = 3
    /**
     * Kept between calls so bindListData can re-render with a null response; it is lateinit, so
     * the first bindListData call needs a non-null response.
     */
    private lateinit var listResponse: TourGroupKeywordAndThemeListResponse
    /**
     * Rows in display order, rebuilt on each bindListData call.
     */
    private val keywordList = ArrayList<KeywordList>()
    /**
     * Stays off until setFirebaseEventEnabled(true) and gates the analytics event sent when a
     * product row binds.
     */
    private var isFirebaseEventEnabled: Boolean = false
    private lateinit var listener: TourGroupKeywordListAdapterListener

    /**
     * Checks run in this order, so a row takes the type of its first filled field. Rows from
     * bindListData put "" or null in noDataString and remark, except the notice row, so they fall
     * through to their title or product check. A row with every field empty or null throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (keywordList[position].noDataString.isNotNullAndNotEmpty() ||
            keywordList[position].remark.isNotNullAndNotEmpty()
        ) noDataAndRemarkType
        else if (keywordList[position].themeTitle.isNotEmpty()) themeTitleType
        else if (keywordList[position].departureTitle.isNotEmpty()) departureTitleType
        else if (keywordList[position].tourProduct != null) productType
        else throw Exception("NO Match ViewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            themeTitleType ->
                TourGroupKeywordListRegionTitleHolder(
                    ItemTourGroupKeywordListTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            departureTitleType ->
                TourGroupKeywordListDepartureTitleHolder(
                    ItemTourGroupKeywordListDepartureTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            productType ->
                TourGroupKeywordListProductContentHolder(
                    context,
                    ItemTourGroupKeywordListProductContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ), this
                )
            noDataAndRemarkType ->
                TourGroupDateNoDataAndRemarkHolder(
                    ItemTourGroupNoDataAndRemarkBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    /**
     * Dispatches on holder class rather than view type; each holder reads only the field its type
     * was chosen from.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupKeywordListRegionTitleHolder -> {
                holder.setResult(keywordList[position].themeTitle)
            }
            is TourGroupKeywordListDepartureTitleHolder -> {
                holder.setResult(keywordList[position].departureTitle)
            }
            is TourGroupKeywordListProductContentHolder -> {
                // True only for the final row of the whole list; with 5 rows, only position 4.
                val lastItem = (position == keywordList.lastIndex)
                // productType is only chosen when tourProduct is non-null, so the assertion holds
                // for rows built by bindListData.
                holder.setResult(keywordList[position].tourProduct!!, lastItem)
                // Runs on every bind, so a product row scrolled back into view sends another
                // event.
                if (isFirebaseEventEnabled) setFirebaseForViewItemList(keywordList[position].tourProduct)
            }
            is TourGroupDateNoDataAndRemarkHolder -> {
                holder.setResult(
                    keywordList[position].noDataString,
                    keywordList[position].remark
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }

    /**
     * This method and the next two relay product-holder callbacks to listener unchanged.
     */
    override fun setOnMoreClick(patternNo: Int, startDate: String, endDate: String) {
        listener.onMoreBtnClick(patternNo, startDate, endDate)
    }

    override fun onTraceClick(
        tourNo: String,
        traceNo: String,
        tourName: String,
        traceBtn: ImageView,
        isTraced: Boolean
    ) {
        listener.onTraceClick(tourNo, traceNo, tourName, traceBtn, isTraced)
    }

    override fun onTourItemClick(tourGroupScheduleRequest: TourGroupScheduleRequest) {
        listener.onTourItemClick(tourGroupScheduleRequest)
    }

    /**
     * Rebuilds keywordList from the response, a list of theme indexes to show and a map from
     * patternNo text to trace number, then redraws every row.
     */
    fun bindListData(
        response: TourGroupKeywordAndThemeListResponse?,
        filterList: List<Int>,
        traceMap: HashMap<String, String>
    ) {
        if (response != null) {
            this.listResponse = response
        }
        keywordList.clear()

        // Checks listResponse, so a null response keeps the previous no-data row.
        if (listResponse.noData.isNotNullAndNotEmpty() ||
            listResponse.remark.isNotNullAndNotEmpty()
        ) {
            keywordList.add(
                KeywordList(
                    noDataString = listResponse.noData,
                    remark = listResponse.remark,
                    themeTitle = "",
                    departureTitle = "",
                    tourProduct = null
                )
            )
        }

        // Changes the products inside listResponse before the rows are built, so the rows carry
        // the new trace state.
        if (traceMap.isNotEmpty()) {
            updateTraceProductResponse(traceMap)
        }

        // An empty filterList shows every theme; otherwise only themes whose position is in it are
        // shown. For example, [0, 2] keeps the first and third themes, and indexes past the end
        // match nothing.
        listResponse.themeList?.let { it ->
            when {
                filterList.isEmpty() -> it
                else -> it.filterIndexed { index: Int, _: TourGroupByTheme ->
                    filterList.contains(index)
                }
            }.forEach { touByTheme ->
                keywordList.add(
                    KeywordList(
                        noDataString = null,
                        remark = null,
                        themeTitle = touByTheme.regionName,
                        departureTitle = "",
                        tourProduct = null
                    )
                )
                // Subjects get no row of their own; each departure adds a city row followed by its
                // product rows, even when tourList is empty.
                touByTheme.subjectList.forEach { dataList ->
                    dataList.departureList.forEach { departure ->
                        keywordList.add(
                            KeywordList(
                                noDataString = "",
                                remark = "",
                                themeTitle = "",
                                departureTitle = departure.departureCity,
                                tourProduct = null
                            )
                        )
                        departure.tourList.forEach { product ->
                            keywordList.add(
                                KeywordList(
                                    noDataString = "",
                                    remark = "",
                                    themeTitle = "",
                                    departureTitle = "",
                                    tourProduct = product
                                )
                            )
                        }
                    }
                }
            }
        }

        // The list can change shape entirely, so all rows are redrawn.
        notifyDataSetChanged()
    }

    /**
     * Flips trace state for each product whose patternNo text is a key in traceMap: a product with
     * no traceNo takes the map's value and becomes traced, and one with a traceNo loses it.
     * Example: key "101" maps to "A"; a traceNo of null becomes "A" with isTraced true, and a
     * second call with the same map sets them back to null and false. The change is stored in
     * listResponse, so rebinding with a null response and the same map flips it again.
     */
    private fun updateTraceProductResponse(traceMap: HashMap<String, String>) {
        listResponse.themeList?.forEach { theme ->
            theme.subjectList.forEach { data ->
                data.departureList.forEach { departure ->
                    departure.tourList.forEach { product ->
                        if (traceMap.containsKey(product.patternNo.toString())) {
                            product.traceNo = when (product.traceNo) {
                                null -> traceMap.getValue(product.patternNo.toString())
                                else -> null
                            }
                            product.isTraced = product.traceNo != null
                        }
                    }
                }
            }
        }
    }

    interface TourGroupKeywordListAdapterListener {
        fun onMoreBtnClick(patternNo: Int, startDate: String, endDate: String)
        fun onTraceClick(
            tourNo: String,
            traceNo: String,
            tourName: String,
            traceBtn: ImageView,
            isTraced: Boolean
        )

        fun onTourItemClick(tourGroupScheduleRequest: TourGroupScheduleRequest)
    }

    fun setListener(listener: TourGroupKeywordListAdapterListener) {
        this.listener = listener
    }

    fun setFirebaseEventEnabled(isEnabled: Boolean) {
        isFirebaseEventEnabled = isEnabled
    }

    /**
     * Builds a view-item-list event from the product with fixed brand and top category labels. The
     * price has its commas removed, so "12,900" becomes "12900".
     */
    private fun setFirebaseForViewItemList(product: TourGroupThemeProduct?) {
        val event = ViewItemListEvent()
        event.itemId = product?.patternNo.toString()
        event.itemName = product?.patternNameNoColor
        event.itemBrand = "國外"
        event.itemCategory = "團體旅遊"
        event.itemCategory2 = product?.lineCodeAndName
        event.itemCategory3 = product?.regionCodeAndName
        event.itemCategory4 = product?.departureCity
        event.itemCategory5 = product?.patternCode
        event.price = product?.price?.replace(",", "")
        FirebaseAnalyticManager.viewItemList(context, event)
    }
}
