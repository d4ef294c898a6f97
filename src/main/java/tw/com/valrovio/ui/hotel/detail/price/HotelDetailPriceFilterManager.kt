/*
 * Holds the latest room price response and four on/off filter flags, and reports a filtered normal
 * price list to its listener. Each toggle method flips one flag. Each toggle, and performFilter,
 * then posts a callback that runs about 100 ms later. That callback filters the list and passes
 * the result to onBindFilteredPriceList, together with the unfiltered special price list, the
 * double-mode flag and a fresh snapshot of the flags. set must run before any such callback fires,
 * because the lists are lateinit and reading them earlier throws.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.os.Handler
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.NormalPrice
import tw.com.valrovio.api.response.hotel.SpecialPrice

class HotelDetailPriceFilterManager(val listener: HotelDetailPriceFilterManagerListener) {

    interface HotelDetailPriceFilterManagerListener {
        fun onBindFilteredPriceList(
            priceList: List<NormalPrice>,
            specialPriceList: List<SpecialPrice>,
            isDoubleMode: Boolean,
            filterButtonState: HotelDetailPriceFilterButtonState
        )
    }

    private lateinit var priceList: List<NormalPrice>

    private lateinit var specialPriceList: List<SpecialPrice>

    /**
     * True only when both the normal and the special lists of the last response are non-empty;
     * each call to set recomputes it.
     */
    private var isDoubleMode: Boolean = false

    /**
     * Both breakfast flags start off; having both on is treated the same as both off, meaning no
     * breakfast filtering.
     */
    private var isHasBreakfast: Boolean = false
    private var isNoBreakfast: Boolean = false
    private var isImmediatelyConfirm: Boolean = false
    private var isFreeCancel: Boolean = false

    fun onFilterIsHasBreakfastClick() {
        isHasBreakfast = (!isHasBreakfast)
        onButtonClick()
    }

    fun onFilterIsNoBreakfastClick() {
        isNoBreakfast = (!isNoBreakfast)
        onButtonClick()
    }

    fun onFilterIsImmediatelyConfirmClick() {
        isImmediatelyConfirm = (!isImmediatelyConfirm)
        onButtonClick()
    }

    fun onFilterIsFreeCancel() {
        isFreeCancel = (!isFreeCancel)
        onButtonClick()
    }

    fun set(priceDetailResponse: HotelRoomPriceDetailResponse) {
        this.isDoubleMode =
            priceDetailResponse.normalPriceList.isNotEmpty() && priceDetailResponse.specialPriceList.isNotEmpty()
        this.priceList = priceDetailResponse.normalPriceList
        this.specialPriceList = priceDetailResponse.specialPriceList
    }

    fun getIsDoubleMode(): Boolean {
        return isDoubleMode
    }

    /**
     * Returns a new snapshot of the flags, so later toggles do not change an object already handed
     * out.
     */
    fun getFilterButtonState(): HotelDetailPriceFilterButtonState {
        return HotelDetailPriceFilterButtonState(
            isHasBreakfast = this.isHasBreakfast,
            isNoBreakfast = this.isNoBreakfast,
            isImmediatelyConfirm = this.isImmediatelyConfirm,
            isFreeCancel = this.isFreeCancel
        )
    }

    fun performFilter() {
        onButtonClick()
    }

    /**
     * The no-argument Handler posts to the calling thread's looper. The flags and lists are read
     * when the callback runs, not at click time, and each click posts its own callback, so the
     * listener is called once per click with the state at that moment.
     */
    private fun onButtonClick() {
        Handler().postDelayed({
            listener.onBindFilteredPriceList(
                priceList = getNewPriceList(),
                specialPriceList = specialPriceList,
                isDoubleMode = isDoubleMode,
                filterButtonState = HotelDetailPriceFilterButtonState(
                    isHasBreakfast = isHasBreakfast,
                    isNoBreakfast = isNoBreakfast,
                    isImmediatelyConfirm = isImmediatelyConfirm,
                    isFreeCancel = isFreeCancel
                )
            )
        }, 100)
    }

    private fun getNewPriceList(): List<NormalPrice> {
        // Example: breakfast on and no-breakfast off gives false, so the last step keeps only
        // items with hasBreakfast true. Both on or both off gives true and skips that step.
        val defaultMode: Boolean = (
                (isHasBreakfast && isNoBreakfast) || (!isHasBreakfast && !isNoBreakfast)
                )
        var requestPriceList: List<NormalPrice> = priceList
        if (defaultMode && !isImmediatelyConfirm && !isFreeCancel) {
            return requestPriceList
        }
        // The filters compose, so free cancel plus immediate confirm keeps only items that pass
        // both.
        if (isFreeCancel) {
            requestPriceList =
                requestPriceList.filter { (it.bookingRuleKey.equals("Refundable")) }
        }
        if (isImmediatelyConfirm) {
            requestPriceList =
                requestPriceList.filter { (it.isConfirmation) }
        }
        requestPriceList =
            if (defaultMode) {
                requestPriceList
            } else {
                // Outside default mode exactly one breakfast flag is on. Comparing hasBreakfast to
                // isHasBreakfast keeps breakfast rooms when that flag is on, and rooms without
                // breakfast when only isNoBreakfast is on.
                requestPriceList.filter { (it.hasBreakfast == isHasBreakfast) }
            }
        return requestPriceList
    }

}
