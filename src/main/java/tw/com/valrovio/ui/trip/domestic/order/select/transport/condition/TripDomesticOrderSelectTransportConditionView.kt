/*
 * Renders condition rows inside its inflated layout and forwards each row's click to the listener
 * by item key. setInitData rebuilds every row, and setSelectedData later changes only the text of
 * rows whose key matches.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.forEach
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectTransportConditionBinding

class TripDomesticOrderSelectTransportConditionView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomViewTripDomesticOrderSelectTransportConditionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * setListener must run before any row is clicked, because the click handler reads this
     * lateinit field.
     */
    private lateinit var listener: Listener

    data class ItemUiState(
        val key: String,
        val title: String,
        val selectedOptionText: String,
        val isSingleSelect: Boolean,
    )

    interface Listener {
        fun onItemClicked(itemKey: String)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setInitData(searchData: List<ItemUiState>) {
        // Clearing first makes a repeated call replace the rows instead of appending more.
        binding.root.removeAllViews()
        searchData.forEach {
            val itemView = TripDomesticOrderSelectTransportConditionItemView(context)
            itemView.setTitle(it.title)
            itemView.itemKey = it.key
            when {
                it.isSingleSelect -> itemView.setSingleContent(it.selectedOptionText)
                else -> itemView.setSelectedContent(it.selectedOptionText)
            }
            // Only the dropdown selector carries this handler, and it is hidden on single-select
            // rows, so those rows send no clicks.
            itemView.setOnItemClickListener { _ ->
                listener.onItemClicked(it.key)
            }
            binding.root.addView(itemView)
        }
    }

    fun setSelectedData(itemKey: String, optionText: String) {
        // Every row with a matching key is updated, including duplicates. An unknown key changes
        // nothing.
        binding.root.forEach { view ->
            if (view is TripDomesticOrderSelectTransportConditionItemView && view.itemKey == itemKey) {
                view.setSelectedContent(optionText)
            }
        }
    }
}
