/*
 * Shows place predictions as rows in a RecyclerView. Each holder it creates gets the adapter as
 * its listener, so a tapped row calls itemClick, which passes the place id, address and location
 * on to autoCompleteItemClick. bindPredictionList swaps in a new list and redraws every row.
 */
package tw.com.valrovio.ui.schedule.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.PredictionItem
import tw.com.valrovio.databinding.ItemSearchLocationResultBinding

class AutoCompleteAdapter constructor(
    private var context: Context,
    private var listener: AutoCompleteAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoCompleteHolder.AutoCompleteHolderListener {

    interface AutoCompleteAdapterListener {
        fun autoCompleteItemClick(placeId: String, address: String, location: String)
    }

    override fun itemClick(placeId: String, address: String, location: String) {
        listener.autoCompleteItemClick(placeId, address, location)
    }

    /**
     * Starts empty, so no rows show until bindPredictionList is called.
     */
    private var autoCompletePredictionList: List<PredictionItem> = emptyList()

    override fun getItemCount() = autoCompletePredictionList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Inflating with the parent but false uses the parent's layout params without attaching
        // the view; RecyclerView attaches it later.
        val locationResultBinding = ItemSearchLocationResultBinding.bind(
            inflater.inflate(
                R.layout.item_search_location_result,
                parent,
                false
            )
        )

        // setResource must run here, before any setData, because the holder's listener is lateinit
        // and a click would otherwise fail.
        return AutoCompleteHolder(locationResultBinding).apply {
            setResource(context, this@AutoCompleteAdapter)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AutoCompleteHolder) {
            holder.setData(autoCompletePredictionList[position])
        } else {
            // Only AutoCompleteHolder is ever created, so any other holder type is an error.
            throw Exception("holder not match:$holder")
        }
    }

    fun bindPredictionList(predictionList: List<PredictionItem>) {
        autoCompletePredictionList = predictionList
        // The new list is stored as given, not copied, and all rows are bound again.
        notifyDataSetChanged()
    }

}
