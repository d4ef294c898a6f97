/*
 * Binds the row of four filter toggles. set paints each button from the matching flag in a
 * HotelDetailPriceFilterButtonState and wires its click to the listener, while setMargin replaces
 * the row's layout params. The holder only reports clicks and never changes the state, so a
 * button's look changes only on the next set call.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHotelDetailPriceFilterBtnLayoutBinding

class HotelDetailPriceFilterBtnLayoutHolder(
    private val v: ItemHotelDetailPriceFilterBtnLayoutBinding,
    private val listener: HotelDetailPriceFilterBtnLayoutHolderListener
) : RecyclerView.ViewHolder(v.root) {

    fun set(filterButtonState: HotelDetailPriceFilterButtonState) {
        // Each button is styled by its own flag, so several can appear selected at once.
        setFilterBtnBackground(v.hasBreakfastBtn, filterButtonState.isHasBreakfast)
        setFilterBtnBackground(v.noBreakfastBtn, filterButtonState.isNoBreakfast)
        setFilterBtnBackground(v.confirmRightNowBtn, filterButtonState.isImmediatelyConfirm)
        setFilterBtnBackground(v.freeCancelBtn, filterButtonState.isFreeCancel)

        // Listeners are reattached on every bind, and a click only reports to the listener without
        // toggling anything here.
        v.hasBreakfastBtn.setOnClickListener {
            listener.onFilterIsHasBreakfastClick()
        }
        v.noBreakfastBtn.setOnClickListener {
            listener.onFilterIsNoBreakfastClick()
        }
        v.confirmRightNowBtn.setOnClickListener {
            listener.onFilterIsImmediatelyConfirmClick()
        }
        v.freeCancelBtn.setOnClickListener {
            listener.onFilterIsFreeCancel()
        }

    }

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // Builds fresh LinearLayout params (full width, wrapped height), so any other params the
        // root had are dropped along with the old margins.
        val newParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        newParam.setMargins(left, top, right, bottom)
        v.rootLayout.layoutParams = newParam
    }

    private fun setFilterBtnBackground(filterBtn: TextView, isClick: Boolean) {
        // Both branches set background, text color and typeface, so a recycled button never keeps
        // the previous state's look.
        if (isClick) {
            filterBtn.setBackgroundResource(R.drawable.bg_ebe3ff_radius_25dp)
            filterBtn.setTextColor(Color.parseColor("#84329b"))
            filterBtn.setTypeface(null, Typeface.BOLD)
        } else {
            filterBtn.setBackgroundResource(R.drawable.special_bg_f2f2f2_radius_25dp)
            filterBtn.setTextColor(Color.parseColor("#000000"))
            filterBtn.setTypeface(null, Typeface.NORMAL)
        }
    }

    interface HotelDetailPriceFilterBtnLayoutHolderListener {
        fun onFilterIsHasBreakfastClick()
        fun onFilterIsNoBreakfastClick()
        fun onFilterIsImmediatelyConfirmClick()
        fun onFilterIsFreeCancel()
    }
}
