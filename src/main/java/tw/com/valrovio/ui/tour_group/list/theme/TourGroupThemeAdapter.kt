/*
 * Flattens a grouped theme-list response into one row list and shows it in a RecyclerView with
 * five row kinds: an optional no-data/remark row, then region, theme, departure-city and product
 * rows in nested order. setData rebuilds the rows, records where the theme rows sit, hands those
 * positions to the listener and refreshes the whole list. getItemViewType then picks each row's
 * kind from which field is filled. Product holders call back into the adapter, which forwards
 * clicks and trace-button setup to its own listener, so setListener must be called before setData
 * or any click. addTraceProduct and deleteTraceProduct change products in place and redraw the
 * rows they touch.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct
import tw.com.valrovio.databinding.ItemTourGroupKeywordListDepartureTitleBinding
import tw.com.valrovio.databinding.ItemTourGroupNoDataAndRemarkBinding
import tw.com.valrovio.databinding.ItemTourGroupThemeProductBinding
import tw.com.valrovio.databinding.ItemTourGroupThemeTitleRegionBinding
import tw.com.valrovio.databinding.ItemTourGroupThemeTitleThemeBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.ui.tour_group.list.date.TourGroupDateNoDataAndRemarkHolder

class TourGroupThemeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupThemProductHolder.TourGroupThemeProductHolderListener {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; each one
     * maps to one holder class.
     */
    companion object {
        const val NO_DATA_AND_REMARK_TYPE = 0
        const val TITLE_TYPE = 1
        const val THEME_TYPE = 2
        const val DEPARTURE_CITY_TYPE = 3
        const val PRODUCT_TYPE = 4
    }

    /**
     * Set through setListener. Because it is lateinit, reading it before then throws, and setData
     * always reads it.
     */
    private lateinit var listener: TourGroupThemeAdapterListener

    /**
     * Positions of theme rows in productList, rebuilt by updateListHolderPositionList. The
     * listener receives this same object, so its contents change under it on every later setData.
     */
    private val listHolderPositionList: MutableList<Int> = mutableListOf()

    /**
     * Height of a region title view, captured after layout; it stays null until the first one has
     * been measured.
     */
    private var headerHeight: Int? = null

    private var accountType: String? = null

    /**
     * Shown only by the no-data/remark row. Both values keep their previous contents when a new
     * response has neither value.
     */
    private var isNoData: String? = null
    private var remark: String? = null

    /**
     * Flat row list in which each entry has one of regionName, theme, departureCity or product
     * set. The no-data/remark row has none of them set.
     */
    private var productList: MutableList<TourGroupThemeListProduct> = mutableListOf()

    private var isFirebaseEventEnabled: Boolean = false

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemViewType(position: Int): Int {
        val product = productList[position]
        return when {
            // Compared by data-class equality, so only a row with all five fields null matches.
            // The checks run in this order, so a row's first non-null field decides its type.
            product == TourGroupThemeListProduct(null, null, null, null, null) -> {
                NO_DATA_AND_REMARK_TYPE
            }
            product.regionName != null -> {
                TITLE_TYPE
            }
            product.theme != null -> {
                THEME_TYPE
            }
            product.departureCity != null -> {
                DEPARTURE_CITY_TYPE
            }
            product.product != null -> {
                PRODUCT_TYPE
            }
            else -> {
                throw Exception("position not match:$position")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO_DATA_AND_REMARK_TYPE -> {
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val itemView =
                    inflater.inflate(R.layout.item_tour_group_no_data_and_remark, parent, false)
                TourGroupDateNoDataAndRemarkHolder(ItemTourGroupNoDataAndRemarkBinding.bind(itemView))
            }
            TITLE_TYPE -> {
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val itemView =
                    inflater.inflate(R.layout.item_tour_group_theme_title_region, parent, false)
                val binding = ItemTourGroupThemeTitleRegionBinding.bind(itemView)
                // The height is zero before layout, so it is read in a posted runnable. Each new
                // title view overwrites the stored value.
                itemView.post {
                    headerHeight = itemView.height
                }
                TourGroupThemeTitleHolder(binding)
            }
            THEME_TYPE -> {
                val themeBinding: ItemTourGroupThemeTitleThemeBinding =
                    ItemTourGroupThemeTitleThemeBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_tour_group_theme_title_theme, parent, false)
                    )
                TourGroupThemeThemeHolder(themeBinding)
            }
            DEPARTURE_CITY_TYPE -> {
                val departureCityBinding: ItemTourGroupKeywordListDepartureTitleBinding =
                    ItemTourGroupKeywordListDepartureTitleBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_tour_group_keyword_list_departure_title,
                            parent,
                            false
                        )
                    )
                TourGroupThemeDepartureCityHolder(departureCityBinding)
            }
            PRODUCT_TYPE -> {
                val themeProductItemBinding: ItemTourGroupThemeProductBinding =
                    ItemTourGroupThemeProductBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_tour_group_theme_product, parent, false)
                    )
                TourGroupThemProductHolder(themeProductItemBinding, context)
            }
            else -> {
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch here is by holder class. The !! reads below rely on getItemViewType having
        // chosen the holder from that same non-null field.
        if (holder is TourGroupDateNoDataAndRemarkHolder) {
            holder.setResult(
                isNoData = isNoData,
                remark = remark
            )
        } else if (holder is TourGroupThemeTitleHolder) {
            val regionName =
                productList[position].regionName!!
            holder.setResult(
                regionName = regionName
            )
        } else if (holder is TourGroupThemeThemeHolder) {
            val theme =
                productList[position].theme!!
            holder.setResult(
                title = theme
            )
        } else if (holder is TourGroupThemeDepartureCityHolder) {
            val departureCity =
                productList[position].departureCity!!
            holder.setResult(departureCity)
        } else if (holder is TourGroupThemProductHolder) {
            // True only for the very last row of the whole list. hideSeparateLine differs: it
            // marks the last product of each departure group.
            val isLastItem: Boolean = (position == productList.lastIndex)
            val product =
                productList[position].product!!
            val hideSeparateLine =
                productList[position].isHideSeparateLine!!
            holder.setResult(product, hideSeparateLine, isLastItem)
            // Set on every bind, so recycled holders report clicks back to this adapter.
            holder.setListener(this)
        }
    }

    fun getTitleHeight(): Int {
        // Returns 0 until a region title view has been laid out.
        return headerHeight ?: 0
    }

    fun setData(listResponse: TourGroupKeywordAndThemeListResponse) {

        // tour group data
        accountType = listResponse.accountType
        // Rows are rebuilt from scratch on each call. When the placeholder row is present, it is
        // always at position 0.
        productList.clear()
        if (listResponse.noData.isNotNullAndNotEmpty() || listResponse.remark.isNotNullAndNotEmpty()) {
            isNoData = listResponse.noData
            remark = listResponse.remark
            val product = TourGroupThemeListProduct(null, null, null, null, null)
            productList.add(product)
        }

        // themeList must be non-null or this throws. An empty list leaves only the optional
        // placeholder row.
        for (region in listResponse.themeList!!) { // region

            // region
            productList.add(
                TourGroupThemeListProduct(
                    regionName = region.regionName,
                    theme = null,
                    departureCity = null,
                    product = null,
                    isHideSeparateLine = null
                )
            )

            for (subject in region.subjectList) { // theme

                // theme
                productList.add(
                    TourGroupThemeListProduct(
                        regionName = null,
                        theme = subject.theme,
                        departureCity = null,
                        product = null,
                        isHideSeparateLine = null
                    )
                )

                for (departure in subject.departureList) { // departure city

                    // departure city title
                    productList.add(
                        TourGroupThemeListProduct(
                            regionName = null,
                            theme = null,
                            departureCity = departure.departureCity,
                            product = null,
                            isHideSeparateLine = null
                        )
                    )

                    for ((itemIndex, product) in departure.tourList.withIndex()) { // product

                        // An event is sent for each product on every setData while this is
                        // enabled. setFirebaseEventEnabled must therefore be called before setData
                        // to affect that pass.
                        if (isFirebaseEventEnabled) {
                            setFirebaseForProductItem(product)
                        }

                        // product
                        val isHideSeparateLine: Boolean = (itemIndex == departure.tourList.lastIndex)
                        // isHideSeparateLine is true only for the last product of its departure
                        // group; for example, a tourList of three gives false, false, true.
                        productList.add(
                            TourGroupThemeListProduct(
                                regionName = null,
                                theme = null,
                                departureCity = null,
                                product = product,
                                isHideSeparateLine = isHideSeparateLine
                            )
                        )
                    }
                }
            }
        }

        // Positions must be computed after the list is complete and before the listener is
        // notified. For example, a placeholder at 0, a region at 1 and a theme at 2 give [2].
        updateListHolderPositionList()

        // notify title to attached view
        listener.setTitleHolderPositionList(listHolderPositionList)
        // A full refresh is done because the row count and the row kinds may all change.
        notifyDataSetChanged()
    }

    override fun onMoreButtonClick(patternNo: String) {
        listener.onMoreButtonClick(patternNo)
    }

    override fun setTraceClickButton(
        favoriteClickButton: ImageView,
        patternNo: String,
        traceNo: String?,
        productName: String,
        isTraced: Boolean
    ) {
        listener.setTraceClickButton(favoriteClickButton, patternNo, traceNo, productName, isTraced)
    }

    override fun onTourProductClick(patternNo: String, price: String?) {
        // A null price is passed on as an empty string, because the listener's price parameter is
        // non-null.
        listener.onTourProductClick(patternNo, price.orEmpty())
    }

    fun setFirebaseEventEnabled(isEnabled: Boolean) {
        isFirebaseEventEnabled = isEnabled
    }

    fun setListener(listener: TourGroupThemeAdapterListener) {
        this.listener = listener
    }

    /**
     * patternNo is compared as a string. Every matching row is marked as traced and refreshed.
     */
    fun addTraceProduct(patternNo: String, traceNo: String) {
        val listSubList = productList
        val listSize = listSubList.size
        var index = -1

        // Products are changed in place, so holders read the new isTraced and traceNo when
        // rebound. index ends at the last matching row, or stays -1 if no row matches.
        for (i in 0 until listSize) {
            val item = listSubList[i]

            if (item.product != null) {
                val product = item.product
                if (patternNo == product!!.patternNo.toString()) {
                    product.isTraced = true
                    product.traceNo = traceNo
                    index = i
                    notifyItemChanged(i)
                }
            }
        }

        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * Mirrors addTraceProduct: it clears isTraced and traceNo on each row whose patternNo,
     * converted to a string, equals the argument.
     */
    fun deleteTraceProduct(patternNo: String) {
        val listSubList = productList
        val listSize = listSubList.size
        var index = -1

        for (i in 0 until listSize) {
            val item = listSubList[i]
            if (item.product != null) {
                val product = item.product
                if (patternNo == product!!.patternNo.toString()) {
                    product.isTraced = false
                    product.traceNo = null
                    index = i
                    notifyItemChanged(i)
                }
            }
        }

        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    private fun updateListHolderPositionList() {
        // Only theme rows are recorded; region, departure-city and product rows are skipped.
        listHolderPositionList.clear()
        for ((index, list) in productList.withIndex()) {
            if (list.theme != null) {
                listHolderPositionList.add(index)
            }
        }
    }

    /**
     * Builds one view-item-list analytics event from a product's fields and sends it through
     * FirebaseAnalyticManager.
     */
    private fun setFirebaseForProductItem(product: TourGroupThemeProduct) {

        // strip thousands separators from the price
        val price = product.price.replace(",", "")

        // The price has its commas removed first, so "12,345" becomes "12345". The brand and the
        // first category are fixed strings.
        val eventData = ViewItemListEvent().apply {
            itemId = product.patternNo.toString()
            itemName = product.tourName
            itemBrand = "國外"
            itemCategory = "團體旅遊"
            itemCategory2 = product.lineCodeAndName
            itemCategory3 = product.regionCodeAndName
            itemCategory4 = product.departureCity
            itemCategory5 = product.patternCode
            this.price = price
        }

        // set firebase event
        FirebaseAnalyticManager.viewItemList(context, eventData)
    }

    /**
     * Implemented by the adapter's owner. It receives the theme-row positions and the product-row
     * actions the adapter forwards.
     */
    interface TourGroupThemeAdapterListener {
        fun setTitleHolderPositionList(titleHolderPositionList: MutableList<Int>)
        fun onMoreButtonClick(patternNo: String)
        fun setTraceClickButton(
            favoriteClickButton: ImageView,
            patternNo: String,
            traceNo: String?,
            productName: String,
            isTraced: Boolean,
        )

        fun onTourProductClick(patternNo: String, price: String)
    }
}
