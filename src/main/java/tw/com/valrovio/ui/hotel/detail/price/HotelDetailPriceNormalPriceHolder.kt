/*
 * Binds one NormalPrice into a row of the hotel price list and forwards the row's taps through
 * HotelDetailPriceHolderListener. setPrice first shows or hides each optional section depending on
 * whether its value is empty. Next, the member label and the login check decide whether prices are
 * visible, and memberOnlyMark picks the order button's text and background. One HotelDetailPrice
 * built from the item is handed to both the card tap and the order button tap. Because holders are
 * recycled, every branch sets visibility and click behaviour both ways, so nothing carries over
 * from the previous item.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.NormalPrice
import tw.com.valrovio.databinding.ItemHotelDetailPriceNormalPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.detail.HotelDetailPrice
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.util.Validation.CommonValidate

internal class HotelDetailPriceNormalPriceHolder(
    private val v: ItemHotelDetailPriceNormalPriceBinding,
    private val context: Context,
    private val listener: HotelDetailPriceHolderListener
) : RecyclerView.ViewHolder(v.root) {

    private val hotelUtil = HotelUtil()

    fun setPrice(
        normalPrice: NormalPrice
    ) {
        v.apply {
            prefix.text = normalPrice.pricePrefix
            roomDescription.text = normalPrice.roomDescription
            retailPrice.text = normalPrice.tWDRetailPrice

            // Each optional section is hidden when its value is empty and shown otherwise, which
            // undoes a hide left by an earlier bind of a recycled row.
            if (normalPrice.breakfastType.isEmpty()) {
                breakfastTypeLayout.gone()
            } else {
                breakfastTypeLayout.show()
                hotelUtil.setPriceDetailTextViewAndImageView(
                    context,
                    normalPrice.breakfastType,
                    breakfastType,
                    breakfastTypeImageView
                )
            }
            if (normalPrice.bookingRule.isEmpty()) {
                bookingRuleLayout.gone()
            } else {
                bookingRuleLayout.show()
                hotelUtil.setPriceDetailTextViewAndImageView(
                    context,
                    normalPrice.bookingRule,
                    bookingRule,
                    bookingRuleImageView
                )
            }
            // The confirmation fields have no wrapping layout, so the text and the icon are hidden
            // and shown separately.
            if (normalPrice.confirmation.isEmpty()) {
                stateText.gone()
                stateImageView.gone()
            } else {
                stateText.show()
                stateImageView.show()
                hotelUtil.setPriceDetailTextViewAndImageView(
                    context,
                    normalPrice.confirmation,
                    stateText,
                    stateImageView
                )
            }

            if (normalPrice.promotionTitle.isEmpty()) {
                promotionLayout.gone()
            } else {
                promotionLayout.show()
                promotion.text = normalPrice.promotionTitle

                // Only a title equal to the exact literal below gets the neutral icon; every other
                // non-empty title gets the special price icon.
                when (normalPrice.promotionTitle) {
                    "只剩一間" -> {
                        v.promotionImageView.setImageResource(R.mipmap.hotel_detail_neutral)
                    }
                    else -> {
                        v.promotionImageView.setImageResource(R.mipmap.hotel_detail_special_price)
                    }
                }
            }

            if (normalPrice.priceRemark.isNullOrEmpty()) {
                priceRemark.gone()
            } else {
                priceRemark.show()
                priceRemark.text = normalPrice.priceRemark
            }

            //不一定有會員價
            normalPrice.apply {
                if (tWDRetailPriceOriginal == tWDRetailPrice) {
                    originalPrice.gone()
                } else {
                    //刪除線效果
                    originalPrice.paint.apply {
                        // Assigning flags replaces every other paint flag, which is why
                        // anti-aliasing is switched back on right after.
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                        isAntiAlias = true
                    }
                    originalPrice.show()
                    originalPrice.text = tWDRetailPriceOriginal
                }
                // This block runs after the original-price block and can override it. With no
                // member label, the retail price and prefix are shown again, and the original
                // price only when it differs from the retail price.
                if (memberLabel.isNullOrEmpty()) {
                    v.apply {
                        logoutMemberLabel.gone()
                        loginMemberLabelCardView.gone()
                        retailPrice.show()
                        if (tWDRetailPriceOriginal != tWDRetailPrice) originalPrice.show()
                        prefix.show()
                    }
                } else {
                    // When logged in, the label appears in its card and prices stay visible. When
                    // logged out, the label appears as plain text, the retail price is made
                    // invisible and the original price and prefix are removed, so the label takes
                    // the price's place.
                    if (CommonValidate().checkLogin()) {
                        v.apply {
                            loginMemberLabel.text = memberLabel
                            loginMemberLabelCardView.show()
                            logoutMemberLabel.gone()
                            retailPrice.show()
                            if (tWDRetailPriceOriginal != tWDRetailPrice) originalPrice.show()
                            prefix.show()
                        }
                    } else {
                        v.apply {
                            logoutMemberLabel.text = memberLabel
                            logoutMemberLabel.show()
                            loginMemberLabelCardView.gone()
                            retailPrice.invisible()
                            originalPrice.gone()
                            prefix.gone()
                        }
                    }
                }
            }

            //只有會員和非會員兩種選項
            normalPrice.apply {
                // true gets the log-in text and the first background; any other value gets the buy
                // text and the other background.
                when (memberOnlyMark) {
                    true -> {
                        v.apply {
                            orderBtn.text = context.getString(R.string.log_in_to_view)
                            orderBtn.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.special_bg_00a3e0_radius_4dp
                                )
                        }
                    }
                    else -> {
                        v.apply {
                            orderBtn.text = context.getString(R.string.buy)
                            orderBtn.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.special_bg_9a56d3_radius_4dp
                                )
                        }
                    }
                }
            }

            // Built once per bind and captured by both click listeners; bookingTerm and
            // lowestPrice are null when hotelRoom is null.
            val detailPrice = normalPrice.let {
                HotelDetailPrice(
                    keyList = it.keyList,
                    confirmation = it.confirmation,
                    roomDescription = it.roomDescription,
                    title = context.getString(R.string.recommended_hotel_price),
                    bookingTerm = it.hotelRoom?.bookingTerm,
                    lowestPrice = it.hotelRoom?.lowestPrice
                )
            }

            if (normalPrice.isShowRoomDetail) {
                val drawable =
                    checkNotNull(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.vc_hotel_info
                        )
                    )
                // A drawable's bounds start empty, so they are set to its minimum size to give the
                // span an area to draw.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                val span = CenterImageSpan(drawable)
                // Three spaces are appended and the span covers only the last one, so the icon
                // replaces that space after a two-space gap. Example: "Deluxe" becomes "Deluxe   "
                // of length 9, and the span covers index 8 to 9.
                val test = normalPrice.roomDescription + "   "
                val builder = SpannableStringBuilder(test)
                builder.setSpan(
                    span, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                roomDescription.setText(
                    builder,
                    TextView.BufferType.SPANNABLE
                )
                cardView.isEnabled = true
                cardView.setOnClickListener {
                    listener.onDetailPriceCardClick(
                        detailPrice
                    )
                }
            } else {
                // Plain text here replaces any icon span from an earlier bind. The card is
                // disabled and its listener swapped for an empty one, so a recycled row does not
                // keep the previous item's card click.
                roomDescription.text = normalPrice.roomDescription
                cardView.isEnabled = false
                cardView.setOnClickListener {
                }
            }

            // The order button always reports through onOrderBtnClick, whatever memberOnlyMark is;
            // the listener decides what the tap does.
            orderBtn.setOnClickListener {
                listener.onOrderBtnClick(
                    hotelDetailPrice = detailPrice
                )
            }
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.rootLayout.run {
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * Both callbacks receive the HotelDetailPrice built in setPrice. The order button uses the
     * first, and a card with room detail enabled uses the second.
     */
    internal interface HotelDetailPriceHolderListener {
        fun onOrderBtnClick(hotelDetailPrice: HotelDetailPrice)
        fun onDetailPriceCardClick(hotelDetailPrice: HotelDetailPrice)
    }

}
