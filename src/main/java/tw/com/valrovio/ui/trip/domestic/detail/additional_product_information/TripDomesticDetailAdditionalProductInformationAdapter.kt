/*
 * Turns additional-product details into title/content UI states and binds each one to a holder
 * that shows the title and renders the content as HTML. The activity calls convertData and then
 * setData once, during onCreate.
 */
package tw.com.valrovio.ui.trip.domestic.detail.additional_product_information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.databinding.ItemTripDomesticDetailAdditionalProductInformationBinding

class TripDomesticDetailAdditionalProductInformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var productItemUiStateList = listOf<AdditionalProductItemUiState>()

    override fun getItemCount() = productItemUiStateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemTripDomesticDetailAdditionalProductInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripDomesticDetailAdditionalProductInformationHolder(binding)
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder, or its configured
     * WebView, for a different position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TripDomesticDetailAdditionalProductInformationHolder is created by
        // onCreateViewHolder, and any other holder type throws.
        when (holder) {
            is TripDomesticDetailAdditionalProductInformationHolder -> {
                holder.bind(productItemUiStateList[position])
            }
            else -> throw Exception("holder not match:$holder")
        }
    }

    fun setData(list: List<AdditionalProductItemUiState>) {
        // Replaces the list reference only and sends no change notification, so the activity calls
        // it before the first layout.
        productItemUiStateList = list
    }

    /**
     * Maps each detail to one state, keeping order, title and content. An empty input gives an
     * empty list.
     */
    fun convertData(data: List<TripDomesticDetailAdditionalProductDetail>): List<AdditionalProductItemUiState> {
        return data.map { item ->
            AdditionalProductItemUiState(item.title, item.content)
        }
    }
}
