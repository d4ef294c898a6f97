/*
 * Binds one Promo into an expandable card row. It fills the texts, then shows or hides the
 * discount amount, the repeat-use row, the app-limit label and the detail icon depending on which
 * fields are empty, and sends their clicks back to AvailablePromoAdapterListener. The add button
 * first gets a click listener, and then setReceivedButton or setReceiveButton restyles it, so a
 * received promo ends up not clickable. The expand flag lives in the holder, and setLayoutExpand
 * redraws it on every bind and on each tap of the top area.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.Promo
import tw.com.valrovio.databinding.ItemPromoDetailNewExpandBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class AvailablePromoContentViewHolder(
    private val context: Context,
    private val v: ItemPromoDetailNewExpandBinding,
    private val listener: AvailablePromoAdapter.AvailablePromoAdapterListener
) :
    RecyclerView.ViewHolder(v.root) {
    /**
     * Kept per holder, not per Promo, so a recycled holder shows its next item with whatever
     * expand state it last had.
     */
    private var isExpand = false
    private var promoCode: String? = ""
    /**
     * Height from the inflated layout, read once so it can be restored after the empty-limitText
     * branch has set it to 0.
     */
    private val appSpecifyHeight = v.appSpecify.layoutParams.height

    /**
     * A null content skips all the binding and only the margins are applied; position is passed
     * unchanged to onAddPromoClick.
     */
    fun bind(content: Promo?, position: Int) {
        content?.run {
            // 主標題
            v.promoName.text = promoName
            // 可使用期限
            v.useDateRemark.text = useDateRemark
            // 備註 promoRemark
            v.promoRemark.text = promoRemark
            v.discountContent.text = discountContent

            // 儲存promoCode
            savePromoCode(promoCode)

            // 折抵金額
            if (!discountAmount.isNullOrEmpty()) {
                v.discountAmount.show()
                // With a remark the label reads the remark, a space, then the amount, for example
                // "remark 100"; without one it is the amount alone.
                v.discountAmount.text =
                    if (discountAmountRemark.isNullOrEmpty()) discountAmount else "$discountAmountRemark $discountAmount"
            } else {
                v.discountAmount.gone()
            }

            // 重複適用
            promoRepeat?.run {
                if (!title.isNullOrEmpty()) {
                    v.promoRepeatTitle.text = title
                    v.promoRepeat.show()

                    // 如果有資料則有右側圖示
                    // 如果沒有資料 則沒有右側圖示
                    if (!this.content.isNullOrEmpty()) {
                        v.promoRepeatImage.show()
                        v.promoRepeat.setOnClickListener {
                            // Passes the promoRepeat object, not the outer Promo, because this is
                            // the receiver of the inner run.
                            listener.onPromoRepeatClick(this)
                        }
                    } else {
                        v.promoRepeatImage.gone()
                        // Cleared so a recycled row without repeat content no longer reacts to
                        // taps with an earlier item's data.
                        v.promoRepeat.setOnClickListener(null)
                    }
                } else v.promoRepeat.gone()
            } ?: run { v.promoRepeat.gone() }

            v.promoNumber.gone()
            v.promoUse.gone()

            // 新增優惠
            val btn = v.addPromo
            btn.isClickable = true
            btn.show()
            // Setting a click listener makes the view clickable again, so the received or receive
            // styling below must run after this line to decide the final clickable state.
            btn.setOnClickListener {
                listener.onAddPromoClick(promoCode, position)
            }

            // 判斷是否已領取
            if (isReceived) setReceivedButton() else setReceiveButton()

            // 排除app適用
            if (limitText!!.isNotEmpty()) {
                v.appSpecify.text = limitText
                v.appSpecify.setTextColor(Color.parseColor(limitTextColor))
                v.appSpecify.setBackgroundColor(Color.parseColor(limitTextBackColor))
                // Restores the original height, because an earlier bind of this holder may have
                // set it to 0.
                v.appSpecify.layoutParams.height = appSpecifyHeight
                v.appSpecify.show()
            } else {
                v.appSpecify.gone()
                v.appSpecify.layoutParams.height = 0
            }

            // 詳細資訊
            // 當有 url 顯示詳細資訊圖示 且可以點擊
            if (!url.isNullOrEmpty()) {
                v.promoDetail.show()
                v.promoDetail.setOnClickListener {
                    listener.onPromoDetailClick(url)
                }
            } else {
                v.promoDetail.gone()
            }

            // 依目前狀態設置收折
            setLayoutExpand()
            // Toggles the flag and then redraws; the lambda reads the holder field at tap time, so
            // it acts on whatever state the holder has then.
            v.promoTopConstraintLayout.setOnClickListener {
                setIsExpand(!isExpand)
                setLayoutExpand()
            }
        }

        // 設置邊距
        setMargin()
    }

    /**
     * 已領取
     */
    private fun setReceivedButton() {
        v.addPromo.run {
            text = context.getString(R.string.received)
            isClickable = false
            setTextColor(Color.parseColor("#ffffff"))
            setBackgroundResource(R.drawable.bg_trans_000000_radius_17_half)
        }
    }


    /**
     * 領取
     */
    private fun setReceiveButton() {
        v.addPromo.run {
            text = context.getString(R.string.receive)
            isClickable = true
            setTextColor(Color.parseColor("#84329b"))
            setBackgroundResource(R.drawable.bg_ffffff_radius_17_half)
        }
    }

    /**
     * 儲存使用的 promoCode
     *
     * @param promoCode
     */
    private fun savePromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }

    /**
     * 設置收折
     */
    private fun setLayoutExpand() {
        if (isExpand) {
            v.promoBottomConstraintLayout.show()
            v.promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_radius_4dp)
            v.promoRuleImage.setImageResource(R.mipmap.booking_hotel_pullup)

        } else {
            v.promoBottomConstraintLayout.gone()
            v.promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_bottom_right_radius_4dp)
            v.promoRuleImage.setImageResource(R.mipmap.booking_hotel_pulldown)

        }
    }

    private fun setIsExpand(isExpand: Boolean) {
        this.isExpand = isExpand
    }

    /**
     * 設置邊距
     */
    private fun setMargin() {
        val marginPx = 14.dp
        // RecyclerView item layout params extend MarginLayoutParams, and assigning them back
        // requests a new layout with 14dp start and end margins.
        val params = v.root.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = marginPx
        params.marginEnd = marginPx
        v.root.layoutParams = params
    }
}
