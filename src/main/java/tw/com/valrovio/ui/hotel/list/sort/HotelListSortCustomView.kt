/*
 * Shows hotel sort options as text rows and reports the tapped option through listener.
 * setHotelSort rebuilds the rows from HotelSort items and highlights any row matching the default
 * value. A tap restyles every row and then calls onSortSelected, so listener must be assigned
 * before any tap.
 */
package tw.com.valrovio.ui.hotel.list.sort

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelSort
import tw.com.valrovio.databinding.CustomViewHotelProductListSortBinding
import tw.com.valrovio.databinding.ItemHotelProductListSortBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone

class HotelListSortCustomView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var sortBinding: CustomViewHotelProductListSortBinding
    lateinit var listener: HotelListSortCustomViewListener

    private fun init(context: Context, attrs: AttributeSet?) {
        // inflate attaches the layout to this view, and bind wraps the returned root.
        sortBinding = CustomViewHotelProductListSortBinding.bind(inflate(context, R.layout.custom_view_hotel_product_list_sort, this))
        // Tapping the root of the inflated layout calls the gone extension on this view.
        sortBinding.rootView.setOnClickListener { gone() }
    }

    fun setHotelSort(hotelSort: List<HotelSort>, defaultSortValue: String) {
        // Clearing first lets repeated calls replace the rows instead of appending to them.
        sortBinding.sortLinearLayout.removeAllViews()
        // Titles are collected in row order, so each title's position matches its row index, and
        // the click handlers read this list only after all rows have been added.
        val sortList = mutableListOf<TextView>()
        hotelSort.forEachIndexed { index, sort ->
            val sortView = inflate(context, R.layout.item_hotel_product_list_sort, null).also { view ->
                val sortItemBinding = ItemHotelProductListSortBinding.bind(view)
                sortItemBinding.apply {
                    sortItem.apply {
                        // Only the first row gets the extra top and bottom padding from getDp(16).
                        if (index == 0) setPadding(0, getDp(16), 0, getDp(16))
                        setOnClickListener {
                            // The tapped row becomes bold in colorPrimaryDark and every other
                            // title reverts to regular in black_text_light, so exactly one row
                            // stays highlighted after a tap.
                            sortList.forEachIndexed { sortListIndex, textView ->
                                when (index) {
                                    sortListIndex -> {
                                        textView.typeface = Typeface.DEFAULT_BOLD
                                        textView.setTextColor(getColor(context, R.color.colorPrimaryDark))
                                    }
                                    else -> {
                                        textView.typeface = Typeface.DEFAULT
                                        textView.setTextColor(getColor(context, R.color.black_text_light))
                                    }
                                }
                            }
                            listener.onSortSelected(sort)
                        }
                    }
                    sortList.add(title)
                    title.text = sort.text
                    // Every row whose value equals defaultSortValue starts bold; if none match, no
                    // row is highlighted until a tap.
                    if (sort.value == defaultSortValue) {
                        title.typeface = Typeface.DEFAULT_BOLD
                        title.setTextColor(getColor(context, R.color.colorPrimaryDark))
                    }
                }
            }
            sortBinding.sortLinearLayout.addView(sortView)
        }
    }

    interface HotelListSortCustomViewListener {
        fun onSortSelected(sortInfo: HotelSort)
    }
}
