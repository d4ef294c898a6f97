/*
 * Shows a row of area tabs above the place categories and place chips of the selected area, and
 * reports a tapped place through a listener. initHotelSearch builds the tabs and keeps each tab's
 * name text and underline, then selects the first area. Tapping a tab recolors every tab and
 * rebuilds the detail section. Tapping a place logs an analytics event and passes its name and
 * search value to the listener, which must be set before any tap.
 */
package tw.com.valrovio.ui.hotel.search_location

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.Area
import tw.com.valrovio.databinding.CustomViewHotelSearchInitialBinding
import tw.com.valrovio.databinding.ItemHotelAreaBinding
import tw.com.valrovio.databinding.ItemHotelAreaDetailBinding
import tw.com.valrovio.databinding.ItemSearchCategoryBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

class HotelSearchInitCustomView : ConstraintLayout {

    /**
     * Binding for the inflated layout, set in init, which every constructor calls.
     */
    private lateinit var v: CustomViewHotelSearchInitialBinding
    lateinit var listener: HotelSearchInitCustomViewListener
    /**
     * Set by initHotelSearch; showAreaDetail reads it by index, so it must be set before any area
     * is shown.
     */
    private lateinit var areaList: List<Area>
    /**
     * Pairs each area tab's name text with its underline in the same order as areaList, so one
     * index selects both.
     */
    private val areaPairList = mutableListOf<Pair<TextView, View>>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.custom_view_hotel_search_initial, this)
        v = CustomViewHotelSearchInitialBinding.bind(view)
    }

    /**
     * Rebuilds the tabs from scratch on each call, clearing both the stored pairs and the views
     * first so that repeated calls don't duplicate tabs.
     */
    fun initHotelSearch(areaList: List<Area>) {
        this.areaList = areaList
        areaPairList.clear()
        v.apply {
            areaLinear.removeAllViews()
            areaList.forEachIndexed { areaIndex, area ->
                val binding = ItemHotelAreaBinding.inflate(LayoutInflater.from(context!!))
                areaPairList.add(Pair(binding.areaName, binding.bottomLine))
                // Only the last tab gets 16dp padding on all sides.
                if (areaIndex == areaList.lastIndex) {
                    binding.root.setPadding(getDp(16), getDp(16), getDp(16), getDp(16))
                }
                binding.apply {
                    areaName.text = area.areaName
                    root.setOnClickListener {
                        setAreaFocus(areaIndex)
                        showAreaDetail(areaIndex)
                    }
                }
                areaLinear.addView(binding.root)
            }
        }

        // Selects the first area by default, so areaList must not be empty, because
        // showAreaDetail(0) reads areaList[0].
        setAreaFocus(0)
        showAreaDetail(0)

    }

    /**
     * Colors the tab at index with the primary color and shows its underline, while every other
     * tab turns light gray with its underline gone.
     */
    private fun setAreaFocus(index: Int) {
        areaPairList.forEachIndexed { areaIndex, pair ->
            val areaName = pair.first
            val bottomLine = pair.second
            if (areaIndex == index) {
                areaName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                bottomLine.show()
            } else {
                areaName.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
                bottomLine.gone()
            }
        }
    }

    /**
     * Replaces the detail section with one block per category of the chosen area, each block
     * holding one chip per place.
     */
    private fun showAreaDetail(position: Int) {
        v.apply {
            areaDetailLinear.removeAllViews()
            areaList[position].areaDetailList.forEach { detail ->
                val areaDetailBinding = ItemHotelAreaDetailBinding.inflate(LayoutInflater.from(context))
                areaDetailBinding.apply {
                    areaDetailTitle.text = detail.placeCategory

                    // Each chip is inflated against the wrap layout without being attached, so it
                    // gets that container's layout params before addView.
                    detail.placeList.forEach { place ->
                        val cateGoryBinding = ItemSearchCategoryBinding.inflate(LayoutInflater.from(context), warpLayout, false)

                        cateGoryBinding.apply {
                            cateGoryName.text = place.placeName
                        }
                        warpLayout.addView(cateGoryBinding.root)
                        cateGoryBinding.root.setOnClickListener {
                            // Logs the place's search value as the item id before notifying the
                            // listener.
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, place.searchValue)
                            FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_HOTEL_SEARCH_SELECT_CITY)
                            listener.itemClick(
                                place.placeName,
                                place.searchValue
                            )
                        }
                    }
                }
                areaDetailLinear.addView(areaDetailBinding.root)
            }
        }
    }

    interface HotelSearchInitCustomViewListener {
        fun itemClick(placeName: String, placeValue: String)
    }
}
