/*
 * Binds one promotion item into an expandable card and reports the card's clicks to a listener.
 * setResource must run before bind, because bind reads the lateinit context and listener. bind
 * sets the texts, the visibility and the colours from the item, and it stores whether the item
 * counts as used. The isUse and isExpand flags are shared with setLayoutExpand and
 * setPromoRightBackground. Those two run again each time the top layout is tapped.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.PromoNew
import tw.com.valrovio.api.response.member.PromoRepeat
import tw.com.valrovio.databinding.ItemPromoDetailNewExpandBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show

class PromoNewViewHolder(private val v: ItemPromoDetailNewExpandBinding) : RecyclerView.ViewHolder(v.root) {

    /**
     * This is assigned only in setResource, so calling bind first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context:Context
    /**
     * bind never resets this flag, so a recycled holder keeps the expanded or collapsed state it
     * had for its previous item.
     */
    private var isExpand:Boolean = false
    /**
     * This is true whenever the state is not the single literal checked in bind, and it selects
     * the gray backgrounds.
     */
    private var isUse:Boolean = false
    /**
     * The height is captured once, at construction, so that a later bind can restore it after an
     * earlier bind set it to zero.
     */
    private val appSpecifyHeight: Int = v.appSpecify.layoutParams.height
    private lateinit var listener: PromoNewViewHolderListener


    /**
     * It returns this so the calls can be chained, as in setResource(ctx, l).bind(item).
     */
    fun setResource(context: Context ,listener: PromoNewViewHolderListener): PromoNewViewHolder {
        this.listener = listener
        this.context = context
        return this
    }

    fun bind(promoNew: PromoNew) = v.run {

        promoName.text = promoNew.name
        useDateRemark.text = promoNew.date
        promoRemark.text = promoNew.text
        discountContent.text = promoNew.discount
        addPromo.gone()



        if (promoNew.useMark) {
            promoUse.show()
            promoUse.text = context.getString(R.string.use)
            promoUse.setOnClickListener {
                // The promo number is passed to the listener as text through toString.
                listener.usePromoClick(promoNew.number.toString())
            }
        } else {
            promoUse.gone()
        }

        if (promoNew.discountAmount.isNullOrEmpty()) {
            discountAmount.gone()
        } else {
            discountAmount.show()
            // For example, remark "A" with amount "10" shows "A 10", while an empty or null remark
            // shows only "10".
            discountAmount.text = if (promoNew.discountAmountRemark.isNullOrEmpty()) {
                promoNew.discountAmount
            } else {
                "${promoNew.discountAmountRemark} ${promoNew.discountAmount}"
            }
        }

        // Only an exact match with this literal counts as unused; every other state value takes
        // the used branch.
        if (promoNew.state =="未使用") {
            isUse = false
            promoNumber.gone()
            promoName.setTextColor(ContextCompat.getColor(context, R.color.black_text_light))
            discountAmount.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            promoDetail.setTextColor(ContextCompat.getColor(context, R.color.ticket_detail_fare_color_1))
            // setPromoRightBackground replaces this background later in bind, based on the expand
            // state.
            promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_bottom_right_radius_4dp)


            // A null url becomes empty, which hides the detail link.
            val url = promoNew.url ?: ""
            if (url.isNotEmpty()) {
                promoDetail.show()
                promoDetail.setOnCantQuicklyClickListener{listener.promoDetailDescriptionClick(url)}
            } else {
                promoDetail.gone()
            }

            isReusableText.visibility = View.VISIBLE
            isReusableText.text = if (promoNew.isReusable) {
                context.getString(R.string.reusable)
            } else {
                context.getString(R.string.single_use)
            }
        } else {
            isUse = true
            promoNumber.show()
            // A used item shows its state string itself as the label.
            promoNumber.text = promoNew.state
            promoDetail.gone()
            isReusableText.visibility = View.GONE
            promoName.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
            discountAmount.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
            promoRight.setBackgroundResource(R.drawable.bg_e6e6e6_top_right_bottom_right_radius_4dp)
        }

        if (promoNew.limitText.isNotEmpty()) {
            appSpecify.text = promoNew.limitText
            // Color.parseColor throws IllegalArgumentException if either colour string cannot be
            // parsed.
            appSpecify.setTextColor(Color.parseColor(promoNew.limitTextColor))
            appSpecify.setBackgroundColor(Color.parseColor(promoNew.limitTextBackColor))
            appSpecify.layoutParams.height = appSpecifyHeight
            appSpecify.show()
        } else {
            appSpecify.gone()
            // The height is zeroed here and restored from appSpecifyHeight on a later bind whose
            // limitText is not empty.
            appSpecify.layoutParams.height = 0
        }

        // These calls apply the current isExpand and the freshly set isUse, so the card matches
        // this item before any tap.
        setLayoutExpand()
        setPromoRightBackground()

        // Each tap flips the flag and then reapplies both the layout and the background.
        promoTopConstraintLayout.setOnClickListener {
            setIsExpand(!isExpand)
            setLayoutExpand()
            setPromoRightBackground()
        }

        val promoRepeat = promoNew.promoRepeat

        if (promoRepeat == null) {
            v.promoRepeat.gone()
        } else {

            // A null repeat or an empty title both hide the whole repeat row.
            if (promoRepeat.title.isNullOrEmpty()){ //判斷說明沒有內容也不顯示
                v.promoRepeat.gone()
            }else {
                promoRepeatTitle.text = promoRepeat.title
                v.promoRepeat.show()
                if (promoRepeat.content.isNullOrEmpty()) { //判斷內容沒有內容只顯示說明(不做點擊動作)
                    promoRepeatImage.gone()
                    // The listener is cleared because the holder is reused, and otherwise a
                    // previous item's click would remain.
                    v.promoRepeat.setOnClickListener(null)
                }else{
                    promoRepeatImage.show()
                    v.promoRepeat.setOnClickListener {
                        listener.onPromoRepeatClick(promoRepeat)
                    }
                }
            }
        }
    }

    /**
     * This picks one of four drawables from isUse and isExpand; for example, a used, collapsed
     * card gets the e6e6e6 top-right-bottom-right background.
     */
    private fun setPromoRightBackground() = v.run {
        if (isUse) {
            if (isExpand) {
                promoRight.setBackgroundResource(R.drawable.bg_e6e6e6_top_right_radius_4dp)
            } else {
                promoRight.setBackgroundResource(R.drawable.bg_e6e6e6_top_right_bottom_right_radius_4dp)
            }
        } else {
            if (isExpand) {
                promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_radius_4dp)
            } else {
                promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_bottom_right_radius_4dp)
            }
        }
    }

    /**
     * This shows or hides the bottom section and swaps the arrow image to match.
     */
    private fun setLayoutExpand() = v.run {
        if (isExpand) {
            promoBottomConstraintLayout.show()
            promoRuleImage.setImageResource(R.mipmap.booking_hotel_pullup)
        } else {
            promoBottomConstraintLayout.gone()
            promoRuleImage.setImageResource(R.mipmap.booking_hotel_pulldown)
        }
    }

    private fun setIsExpand(isExpand: Boolean) {
        this.isExpand = isExpand
    }

    /**
     * The host implements these callbacks, and each one fires only from a click listener set up in
     * bind.
     */
    interface PromoNewViewHolderListener{
        fun promoDetailDescriptionClick(url: String)
        fun usePromoClick(promoListNo: String)
        fun onPromoRepeatClick(repeat: PromoRepeat)
    }

}
