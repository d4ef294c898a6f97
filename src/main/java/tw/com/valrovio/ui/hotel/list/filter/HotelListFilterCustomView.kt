/*
 * Renders a hotel filter panel with a hotel-name field, a price slider and one block of selectable
 * option chips per filter category. The host calls setPriceRange and setFilterItem to fill it and
 * must set listener before any click. Tapping a chip flips that option's checked flag in
 * hotelFilterList, the list that setFilterItem stored. The filter button then reads the name, the
 * slider and the checked options and passes them to the listener. Each category starts in a
 * row-limited layout, and a global-layout listener adds an expand/collapse arrow once that layout
 * reports it has more rows than it allows.
 */
package tw.com.valrovio.ui.hotel.list.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelFilter
import tw.com.valrovio.api.response.hotel.Option
import tw.com.valrovio.databinding.CustomViewHotelProductsFilterBinding
import tw.com.valrovio.databinding.ItemHotelProductsFilterItemBinding
import tw.com.valrovio.ui.hotel.util.WrapTarget

class HotelListFilterCustomView : ConstraintLayout {

    /**
     * Bound once in init; every later view access goes through this binding, so init must run
     * before anything else touches v.
     */
    private lateinit var v: CustomViewHotelProductsFilterBinding
    /**
     * Working list that each chip click and the clear-all action mutate by flipping
     * Option.checked; it is replaced on each setFilterItem call.
     */
    private var hotelFilterList: MutableList<HotelFilter> = mutableListOf()
    /**
     * Range bounds from the last valid setPriceRange call, both 0 until then; the filter button
     * compares the slider thumbs with them to decide whether a price limit applies.
     */
    private var minPrice: Int = 0
    private var maxPrice: Int = 0
    /**
     * Each layout listener is kept with the view it is registered on, so the next setFilterItem
     * can unregister it before discarding the old views.
     */
    private val globalLayoutListeners: MutableList<Pair<View, ViewTreeObserver.OnGlobalLayoutListener>> = mutableListOf()


    interface HotelListFilterCustomViewListener {

        fun onFilterCloseClick()

        // newHotelFilterList holds only the checked options per category, or is empty when nothing
        // is checked; hotelFilterList is the full working list with its current checked flags.
        fun onFilterBtnClick(
            newHotelFilterList: List<HotelFilter>,
            hotelName: String,
            minPrice: Int,
            maxPrice: Int,
            hotelFilterList: List<HotelFilter>
        )

    }

    /**
     * Must be assigned before the filter button or the bar is tapped, since the click handlers
     * read it and an unassigned lateinit throws.
     */
    lateinit var listener: HotelListFilterCustomViewListener

    val filterBtn: Button
        get() = v.filterBtn

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewHotelProductsFilterBinding.bind(
            inflate(context, R.layout.custom_view_hotel_products_filter, this)
        )

        v.filterBtn.setOnClickListener {

            val hotelName = v.hotelNameEditText.text.toString()

            // 滑桿停在最低價時不限制最低價
            val minPrice = if (v.priceSlider.minValue == this.minPrice) {
                // Example: with a range of 1000–5000 and thumbs at 1000–3000, minPrice becomes 0
                // and maxPrice 3000, so 0 means no bound on that side.
                0
            } else {
                v.priceSlider.minValue
            }

            // 滑桿停在最高價時不限制最高價
            val maxPrice = if (v.priceSlider.maxValue == this.maxPrice) {
                0
            } else {
                v.priceSlider.maxValue
            }

            // 每個分類只保留已勾選的選項
            var newHotelFilterList = hotelFilterList.map { original ->
                HotelFilter(original.key, original.optionList.filter { option ->
                    option.checked
                }, "")
            }

            // 如果沒選任何選項, 就丟空
            if (newHotelFilterList.none { filter -> filter.optionList.any { it.checked } }) {
                // Example: two categories with nothing checked become two entries with empty
                // option lists; none finds a checked option, so an empty list is sent instead.
                newHotelFilterList = emptyList()
            }

            listener.onFilterBtnClick(
                newHotelFilterList,
                hotelName,
                minPrice,
                maxPrice,
                hotelFilterList
            )
        }

        // The navigation icon closes the panel without applying anything.
        v.bar.setOnNavigationClickListener {
            listener.onFilterCloseClick()
        }


        v.bar.setOnActionTextClickListener {

            // clear all
            hotelFilterList.forEach { filter ->
                filter.optionList.map { option -> option.checked = false }
            }

            // Rebuilds every chip from the now unchecked list; passing "" leaves the name field
            // alone, which is why it is cleared explicitly below.
            setFilterItem(hotelFilterList, "")

            v.hotelNameEditText.setText("")
            // Moves both thumbs back to the slider's bounds, which the filter button then reports
            // as 0 and 0.
            v.priceSlider.reset()
        }

    }

    /**
     * Receives the chip's state before the tap: a chip that was checked gets the plain background,
     * and an unchecked one gets the selected background that createFilterItemView uses.
     */
    private fun setCheckItemBackground(isChecked: Boolean, checkItem: LinearLayout) {
        if (isChecked) {
            checkItem.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
        } else {
            checkItem.setBackgroundResource(R.drawable.bg_f9e3ff_radius_25dp)
        }
    }


    /**
     * Non-positive values are ignored, leaving the slider and the stored bounds unchanged.
     */
    fun setPriceRange(minPrice: Int, maxPrice: Int) {
        if (minPrice > 0 && maxPrice > 0) {
            v.priceSlider.set(minPrice.toFloat(), maxPrice.toFloat())
            this.minPrice = minPrice
            this.maxPrice = maxPrice
        }
    }


    fun setFilterItem(hotelFilterList: List<HotelFilter>, defaultHotelName: String?) {
        // Copies the list but not the HotelFilter objects, so checked changes made here also show
        // in the objects the caller holds.
        this.hotelFilterList = hotelFilterList.toMutableList()

        if (!defaultHotelName.isNullOrEmpty()) {
            this.v.hotelNameEditText.setText(defaultHotelName)
        }

        // Old listeners are removed before their views are dropped; otherwise they would keep
        // firing and rebuilding views that are no longer shown.
        globalLayoutListeners.forEach { (view, layoutListener) ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        globalLayoutListeners.clear()
        v.filterItemLayout.removeAllViews()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        this.hotelFilterList.forEachIndexed { index, parentItem ->

            val parentItemView = inflate(
                context,
                R.layout.item_hotel_products_filter_item,
                null
            )

            // Inflated without a parent, so it is attached only by the addView at the end of this
            // loop.
            val binding = ItemHotelProductsFilterItemBinding.bind(parentItemView)

            // binding
            val parentTitle = binding.title
            val rowLimitWrapLayout = binding.rowLimitWrapLayoutCustomView
            val wrapLayout = binding.wrapLayout
            val arrowImageView = binding.expandArrow
            val arrowLayout = binding.titleBackground
            // True when the category already has a checked option; it makes the first over-range
            // layout pass open the full list.
            var hasCheck = parentItem.optionList.any {
                it.checked
            }

            // 判斷條件 目前有無打開
            var arrowOpen = hasCheck


            // ## 設置上方的大標籤
            parentTitle.text = parentItem.title

            // ViewTree 尚未建立, 第一次僅產生所有view
            for (item in parentItem.optionList) {
                // Every option goes into the row-limited layout first; whether an arrow is needed
                // can only be known after layout.
                createFilterItemView(inflater, rowLimitWrapLayout, item, parentItem)
            }

            /*
               觸發 GlobalLayout 是為了解決
               有可能沒有產生摺疊View 所以不綁定監聽摺疊事件, 所以就會沒有摺疊箭頭
           */
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

                // 超過列數上限
                if (rowLimitWrapLayout.isRowOverRange) {

                    // 如果本來就有選
                    if (hasCheck) {
                        // Runs only while hasCheck is still true, so the category is opened this
                        // way on at most the first over-range layout pass.
                        arrowImageView.visibility = View.VISIBLE
                        if (arrowOpen) {
                            // Chips are rebuilt from hotelFilterList so they show the current
                            // checked flags rather than the state when the views were made.
                            wrapLayout.removeAllViews()
                            for (item in this.hotelFilterList[index].optionList) {
                                createFilterItemView(inflater, wrapLayout, item, this.hotelFilterList[index])
                            }
                            wrapLayout.visibility = View.VISIBLE
                            rowLimitWrapLayout.visibility = View.GONE
                            arrowImageView.setImageResource(R.mipmap.booking_hotel_pullup)
                        } else {
                            rowLimitWrapLayout.removeAllViews()
                            for (item in this.hotelFilterList[index].optionList) {
                                createFilterItemView(inflater, rowLimitWrapLayout, item, this.hotelFilterList[index])
                            }

                            wrapLayout.visibility = View.GONE
                            rowLimitWrapLayout.visibility = View.VISIBLE
                            arrowImageView.setImageResource(R.mipmap.booking_hotel_pulldown)
                        }

                        // Later layout passes skip this block and only rebind the arrow click.
                        hasCheck = false

                    }

                    // setOnClickListener replaces the previous handler, so binding again on every
                    // layout pass still leaves one handler; arrowOpen is the same captured
                    // variable the block above reads.
                    arrowLayout.setOnClickListener {

                        // 收合
                        if (arrowOpen) {

                            rowLimitWrapLayout.removeAllViews()
                            for (item in this.hotelFilterList[index].optionList) {
                                // 重新設置 view
                                createFilterItemView(inflater, rowLimitWrapLayout, item, this.hotelFilterList[index])
                            }

                            wrapLayout.visibility = View.GONE
                            rowLimitWrapLayout.visibility = View.VISIBLE
                            arrowImageView.setImageResource(R.mipmap.booking_hotel_pulldown)
                            // 展開
                        } else {

                            // 移除 view
                            wrapLayout.removeAllViews()
                            // 重新設置 view
                            for (option in this.hotelFilterList[index].optionList) {
                                createFilterItemView(inflater, wrapLayout, option, this.hotelFilterList[index])
                            }

                            wrapLayout.visibility = View.VISIBLE
                            rowLimitWrapLayout.visibility = View.GONE
                            arrowImageView.setImageResource(R.mipmap.booking_hotel_pullup)
                        }

                        // Flipped after the views change, so arrowOpen always describes the state
                        // now shown.
                        arrowOpen = !arrowOpen
                    }

                }

            }
            // Layout listeners fire on every layout pass of the tree, not once, which is why the
            // block above guards its first-time work with hasCheck.
            rowLimitWrapLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            globalLayoutListeners.add(rowLimitWrapLayout to layoutListener)


            v.filterItemLayout.addView(parentItemView)

        }


    }

    /**
     *  修改 option 的 checked 狀態
     */
    fun updateSelectedItemList(titleKey: String, optionKey: String, isChecked: Boolean) {
        // first throws NoSuchElementException when no category or option matches; the catch turns
        // that into a silent no-op.
        try {
            // 找到 option 然後更新 checked
            this.hotelFilterList.first { filter: HotelFilter ->
                filter.key == titleKey
            }
                .optionList
                .first { option: Option ->
                    option.value == optionKey
                }
                .checked = !isChecked
        } catch (_: Exception) {
            return
        }
    }

    /**
     * 創建一個 optionItem view
     */
    private fun createFilterItemView(
        inflater: LayoutInflater,
        wrapViewGroup: ViewGroup,
        option: Option,
        parentItem: HotelFilter
    ) {
        // Inflated with the parent for layout params but not attached; addView at the end attaches
        // it.
        val view = inflater.inflate(R.layout.item_search_category, wrapViewGroup, false) as LinearLayout

        val textView = view.findViewById<TextView>(R.id.cateGoryName)!!
        val star: ImageView = view.findViewById(R.id.star)!!
        val imageView: ImageView = view.findViewById(R.id.addOnIcon)!!
        // 是否選中
        var hasCheck = option.checked

        // Only the checked state gets a background here; unchecked chips keep the one the layout
        // defines.
        if (hasCheck) {
            view.setBackgroundResource(R.drawable.bg_f9e3ff_radius_25dp)
        }


        // Category keys pick the chip style: an icon loaded with Glide, a star icon, or plain
        // text.
        when (parentItem.key) {

            "Green_Mark",
            "Add_On"
                -> {
                imageView.visibility = View.VISIBLE
                Glide
                    .with(this)
                    .load(option.icon)
                    .into(WrapTarget(imageView))
                star.visibility = View.GONE
                textView.text = option.text
            }

            "Hotel_Grade"
                -> {
                star.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                // The star icon stands in for the removed character, so only the remaining text is
                // shown.
                textView.text = option.text.replace("星", "")
            }

            else -> {
                star.visibility = View.GONE
                imageView.visibility = View.GONE
                textView.text = option.text
            }
        }

        view.setOnClickListener {
            // hasCheck is this chip's own copy of the state, seeded from option.checked and
            // flipped after each tap.
            setCheckItemBackground(hasCheck, view)
            // 更新 鉤選資料 hasCheck: isChecked
            updateSelectedItemList(
                parentItem.key,
                option.value,
                hasCheck,
            )

            hasCheck = !hasCheck
        }

        wrapViewGroup.addView(view)
    }


}
