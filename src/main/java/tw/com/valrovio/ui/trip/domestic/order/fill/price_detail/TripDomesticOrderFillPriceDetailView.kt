/*
 * A self-inflating FrameLayout that renders a PriceInfoUiState as a price breakdown.
 * setPriceDetail is the single entry point: it rebuilds the room and passenger rows inside
 * priceDetailListLayout, then shows or hides the add-on, coin-discount and promo sections. Each of
 * those optional sections is shown only when its string is non-empty; otherwise it is hidden and
 * clear() is called on its text view. Because the row list is emptied first, calling
 * setPriceDetail again replaces earlier content instead of appending to it.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.price_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPriceDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillPriceDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillPriceDetailRoomTypeBinding
import tw.com.valrovio.extension.clear
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderFillPriceDetailView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The amounts arrive as ready-to-display strings; for addOnPrice, colaCoinDiscount,
     * coinsRedeemMode and promoDiscount, an empty string hides the matching section.
     */
    data class PriceInfoUiState(
        val detail: List<PriceDetailUiState>,
        val addOnPriceDetail: List<AddonUiState>?,
        val addOnPrice: String,
        val colaCoinDiscount: String,
        val coinsRedeemMode: String,
        val promoDiscount: String,
        val totalPrice:String
    )

    /**
     * A room header row is added only when at least one of roomType and roomNote is neither null
     * nor empty.
     */
    data class PriceDetailUiState(
        val roomType: String?,
        val roomNote: String?,
        val paxList: List<PriceDetailPaxUiState>
    )

    /**
     * When paxNos is 0 the count suffix is dropped, so "Adult" with 2 renders as "Adult x2" but
     * with 0 renders as just "Adult".
     */
    data class PriceDetailPaxUiState(
        val titleName: String,
        val paxNos: Int,
        val paxPrice: String,
    )

    data class AddonUiState(
        val tripAddOnList: List<TripAddOnUiState>
    )

    data class TripAddOnUiState(
        val dayNo: Int,
        val addOnDate: String,
        val infoList: List<TripAddOnInfoUiState>
    )

    data class TripAddOnInfoUiState(
        val addOnNo: Int,
        val type: String,
        val price: String,
    )

    companion object {
        /**
         * Matched by exact string equality against titleName in setDetail.
         */
        private const val HSR_TITLE_NAME = "產品價格"
    }

    /**
     * attachToParent is true, so the inflated layout becomes this FrameLayout's child.
     */
    private val binding = CustomViewTripDomesticOrderFillPriceDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setPriceDetail(priceInfoUiState: PriceInfoUiState) {
        setDetail(priceInfoUiState.detail)
        setAddonPrice(priceInfoUiState.addOnPrice)

        setColaCoin(priceInfoUiState.colaCoinDiscount,priceInfoUiState.coinsRedeemMode)
        setPromoDiscount(priceInfoUiState.promoDiscount)
    }

    private fun setDetail(priceDetailList: List<PriceDetailUiState>) {
        // Emptying the list first keeps repeated calls from stacking rows.
        binding.priceDetailListLayout.removeAllViews()
        priceDetailList.forEachIndexed { roomIndex,priceDetailUiState ->
            val type = priceDetailUiState.roomType
            val note = priceDetailUiState.roomNote
            if (!type.isNullOrEmpty() || !note.isNullOrEmpty()){
                ItemTripDomesticOrderFillPriceDetailRoomTypeBinding.inflate(
                    LayoutInflater.from(context), null, false
                ).apply {
                    if (!type.isNullOrEmpty()) {
                        this.type.show()
                        this.type.text = type
                    } else {
                        this.type.gone()
                    }
                    if (!note.isNullOrEmpty()) {
                        this.note.show()
                        this.note.text = note
                    } else {
                        this.note.gone()
                    }
                    // Only headers after the first room get the 16dp gap. A room with no header
                    // gets no gap, so its rows follow the previous room's rows directly.
                    if (roomIndex != 0) {
                        setMarginTop(root, getDp(16))
                    }
                    binding.priceDetailListLayout.addView(root)
                }
            }

            // Passenger rows are added for every room, whether or not a header row was added.
            priceDetailUiState.paxList.forEachIndexed { paxIndex,priceDetailPaxUiState ->
                ItemTripDomesticOrderFillPriceDetailBinding.inflate(
                    LayoutInflater.from(context), null, false
                ).apply {
                    if (priceDetailPaxUiState.paxNos != 0){
                        name.text = "${priceDetailPaxUiState.titleName} x${priceDetailPaxUiState.paxNos}"
                    }else{
                        name.text = "${priceDetailPaxUiState.titleName}"
                    }
                    price.text = priceDetailPaxUiState.paxPrice
                    // Rows titled with the product price never get a top margin
                    if (priceDetailPaxUiState.titleName != HSR_TITLE_NAME && paxIndex != 0){
                        setMarginTop(root, getDp(10))
                    }
                    binding.priceDetailListLayout.addView(root)
                }
            }
        }
    }

    /**
     * Builds fresh params with full width and wrapped height, replacing whatever the view had.
     * Rows inflated with a null parent and never passed here get the container's defaults from
     * addView.
     */
    private fun setMarginTop(v: View, marginTop: Int) {
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(0, marginTop, 0, 0)
        v.layoutParams = layoutParam
    }

    private fun setAddonPrice(addonPrice: String) {
        if (addonPrice.isNotEmpty()) {
            binding.addOnPriceLayout.show()
            binding.addOnPrice.text = addonPrice
        } else {
            binding.addOnPriceLayout.gone()
            binding.addOnPrice.clear()
        }
    }

    private fun setColaCoin(coins: String, coinMode: String) {
        if (coins.isNotEmpty()) {
            binding.colaCoinsLayout.show()
            binding.colaCoinDiscount.text = coins
            // The redeem-mode remark is considered only when a coin discount is present; an empty
            // coinMode hides it while the discount stays visible.
            if (coinMode.isNotEmpty()) {
                binding.colaCoinsRemark.show()
                binding.colaCoinsRemark.text = coinMode
            } else {
                binding.colaCoinsRemark.gone()
                binding.colaCoinsRemark.clear()
            }
        } else {
            binding.colaCoinsLayout.gone()
            binding.colaCoinDiscount.clear()
        }
    }

    /**
     * Same show-or-hide rule as setAddonPrice, applied to the promo section.
     */
    private fun setPromoDiscount(promoDiscount: String) {
        if (promoDiscount.isNotEmpty()) {
            binding.promoLayout.show()
            binding.promo.text = promoDiscount
        } else {
            binding.promoLayout.gone()
            binding.promo.clear()
        }
    }

}
