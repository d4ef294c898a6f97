/*
 * Feeds PromoNew items to a RecyclerView through an AsyncListDiffer, which computes changes off
 * the main thread and dispatches updates to this adapter. Each view holder gets this adapter as
 * its click listener, and the adapter forwards detail, use and repeat clicks to the outer
 * listener. After each list the differ commits, onSubmitListFinish is called so the caller can act
 * on the updated rows.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.PromoNew
import tw.com.valrovio.api.response.member.PromoRepeat
import tw.com.valrovio.databinding.ItemPromoDetailNewExpandBinding

class PromoNewAdapter(
    private val context: Context,
    private val listener: PromoNewAdapterListener,
) : RecyclerView.Adapter<PromoNewViewHolder>(), PromoNewViewHolder.PromoNewViewHolderListener {

    private val differCallBack = object : DiffUtil.ItemCallback<PromoNew>() {
        // Rows keep their identity by number. If an item keeps its number but other fields change,
        // its row is rebound in place rather than removed and inserted.
        override fun areItemsTheSame(oldItem: PromoNew, newItem: PromoNew): Boolean {
            return oldItem.number == newItem.number
        }

        override fun areContentsTheSame(oldItem: PromoNew, newItem: PromoNew): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, differCallBack).apply {
        addListListener { _, _ ->
            listener.onSubmitListFinish()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoNewViewHolder {
        return PromoNewViewHolder(ItemPromoDetailNewExpandBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .setResource(context, this)
    }

    override fun onBindViewHolder(holder: PromoNewViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * The count comes from the differ's current list, which stays on the previous list until a
     * submitted diff finishes.
     */
    override fun getItemCount() = differ.currentList.size

    fun submitList(newList: List<PromoNew>) {
        differ.submitList(newList)
    }

    override fun promoDetailDescriptionClick(url: String) {
        listener.promoDetailDescriptionClick(url)
    }

    override fun usePromoClick(promoListNo: String) {
        listener.usePromoClick(promoListNo)
    }

    override fun onPromoRepeatClick(repeat: PromoRepeat) {
        listener.onPromoRepeatClick(repeat)
    }

    interface PromoNewAdapterListener {
        fun promoDetailDescriptionClick(url: String)
        fun promoUseDescriptionClick(url: String)
        fun usePromoClick(promoListNo: String)
        fun onPromoRepeatClick(repeat: PromoRepeat)
        fun onSubmitListFinish()
    }
}
