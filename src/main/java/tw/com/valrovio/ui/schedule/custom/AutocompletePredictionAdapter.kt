/*
 * Shows place autocomplete predictions in a RecyclerView and passes a tapped row's place id,
 * address and location to the listener given at construction. bindPredictionList replaces the
 * whole list. Each row is inflated and bound through AutocompletePredictionHolder, and this
 * adapter forwards the holder's click callback unchanged.
 */
package tw.com.valrovio.ui.schedule.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemSearchLocationResultBinding

class AutocompletePredictionAdapter(private var listener: AutoCompleteAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutocompletePredictionHolder.AutocompletePredictionHolderListener {

    private var autoCompletePredictionList: List<AutocompletePrediction> = listOf()

    override fun getItemCount(): Int = autoCompletePredictionList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val view =
            inflater.inflate(R.layout.item_search_location_result, parent, false)

        val binding = ItemSearchLocationResultBinding.bind(view)

        // setResource gives the holder the context it needs for text styling and sets this adapter
        // as its click listener. It must run before setData, which reads both of those lateinit
        // fields.
        return AutocompletePredictionHolder(binding).setResource(
            parent.context,
            this
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever returns AutocompletePredictionHolder, so any other holder
        // type is treated as an error and throws.
        if (holder is AutocompletePredictionHolder) {
            holder.setData(
                autoCompletePredictionList[position]
            )
        } else {
            throw Exception(
                "holder not match:$holder"
            )
        }
    }

    fun bindPredictionList(predictionList: List<AutocompletePrediction>) {
        autoCompletePredictionList = predictionList
        // The list is replaced rather than diffed, so every visible row is rebound, and an empty
        // list clears all rows.
        notifyDataSetChanged()
    }

    interface AutoCompleteAdapterListener {

        fun autoCompleteItemClick(
            placeId: String,
            address: String,
            location: String
        )
    }

    override fun itemClick(
        placeId: String,
        address: String,
        location: String
    ) {
        listener.autoCompleteItemClick(
            placeId,
            address,
            location
        )
    }
}
