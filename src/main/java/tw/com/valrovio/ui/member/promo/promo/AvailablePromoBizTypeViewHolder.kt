/*
 * Binds one biz-type title row. It sets 14dp horizontal margins, shows the type name and styles
 * the trailing button by whether everything of that type has been received. In the receive-all
 * state, a tap reports the holder position and biz type to the adapter's listener and then makes
 * the button unclickable. In the received state, the click listener is removed.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAvailablePromoTitleBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity.BizTypeClass

class AvailablePromoBizTypeViewHolder(
    private val context: Context,
    private val v: CustomViewAvailablePromoTitleBinding,
    private val listener: AvailablePromoAdapter.AvailablePromoAdapterListener,
) : RecyclerView.ViewHolder(v.root) {

    fun bind(
        bizTypeClass: BizTypeClass?,
        position: Int,
    ) = with(v) {
        setMargin()
        title.text = bizTypeClass?.bizType
        addAll.apply {
            // Non-null here is expected, because the adapter only uses this holder for rows whose
            // bizTypeClass is set.
            when (bizTypeClass!!.isReceivedAll) {
                true -> setAllReceivedButton()
                false -> setReceiveAllButton(bizTypeClass)
            }
        }
    }

    /**
     * Assigning layoutParams back makes the view take the new margins. The cast needs
     * MarginLayoutParams from the parent.
     */
    private fun CustomViewAvailablePromoTitleBinding.setMargin() = root.apply {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 14.dp
            marginEnd = 14.dp
        }.also { lp ->
            layoutParams = lp
        }
    }

    private fun AppCompatTextView.setAllReceivedButton() {
        text = context.getString(R.string.received)
        setTextColor(Color.parseColor("#ffffff"))
        setBackgroundResource(R.drawable.bg_trans_000000_radius_17_half)
        setOnClickListener(null)
    }

    private fun AppCompatTextView.setReceiveAllButton(bizTypeClass: BizTypeClass) {
        text = context.getString(R.string.receive_all)
        setTextColor(Color.parseColor("#84329b"))
        setBackgroundResource(R.drawable.bg_ebe3ff_radius_16dp)
        // Inside this extension, position is the holder's own position property, read when tapped,
        // not the bind argument. A later bind sets a new listener, and setOnClickListener makes
        // the view clickable again.
        setOnClickListener {
            listener.onAddPromoListClick(position, bizTypeClass.bizType)
            isClickable = false
        }
    }

}
