/*
 * Binds one tour date row: text from TourDateInfo, the app-only badge, the selected or unselected
 * styling, and a click that reports the date. When dateItem is null nothing is bound, so the view
 * keeps whatever it last showed. The listener is lateinit; the adapter sets it right after
 * setResult and before the row can be tapped.
 */
package tw.com.valrovio.ui.tour_group.schedule.date

import android.graphics.Color
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourDateInfo
import tw.com.valrovio.databinding.ItemTourGroupScheduleDateContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupScheduleDateContentHolder(private val v: ItemTourGroupScheduleDateContentBinding) :
    RecyclerView.ViewHolder(v.root) {
    /**
     * This field is read when the click happens, not when the row is bound, so setting it after
     * setResult still works.
     */
    private lateinit var listener: TourGroupScheduleDateContentHolderListener

    fun setResult(dateItem: TourDateInfo?, isSelected: Boolean) {

        dateItem?.let {
            v.date.text = it.dateText
            v.price.text = it.price
            v.availableCount.text = it.availableCount

            // appProductMark can be null, which is handled the same as false: the badge is hidden
            // and appProductText is left unchanged.
            when (it.appProductMark) {
                true -> {
                    v.appProductText.text = it.appProductMemo
                    v.appSpecify.show()
                }

                false -> {
                    v.appSpecify.gone()
                }

                else -> {
                    v.appSpecify.gone()
                }
            }

            // Both branches set every styled property, so a recycled holder does not keep the
            // previous row's look.
            when (isSelected) {
                true -> {
                    v.availableCount.setTextColor(Color.parseColor("#84329b"))
                    v.availableCount.setTypeface(null, Typeface.BOLD)
                    v.date.setTextColor(Color.parseColor("#84329b"))
                    v.date.setTypeface(null, Typeface.BOLD)
                    v.clickLayout.setBackgroundResource(R.drawable.bg_ebe3ff_radius_4dp)
                }

                false -> {
                    v.availableCount.setTextColor(Color.parseColor("#6e6e6e"))
                    v.availableCount.setTypeface(null, Typeface.NORMAL)
                    v.date.setTextColor(Color.parseColor("#6e6e6e"))
                    v.date.setTypeface(null, Typeface.NORMAL)
                    v.clickLayout.setBackgroundResource(R.drawable.bg_f8f8fa_radius_4dp)
                }
            }

            // The lambda captures this row's dateItem; the flag it passes is always the constant
            // true.
            v.clickLayout.setOnClickListener { _ -> listener.onDateItemClick(it, true) }

        }
    }

    fun setListener(listener: TourGroupScheduleDateContentHolderListener) {
        this.listener = listener
    }

    interface TourGroupScheduleDateContentHolderListener {
        fun onDateItemClick(dateItem: TourDateInfo, isSelected: Boolean)
    }
}
