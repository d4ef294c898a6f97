/*
 * Binds one checkbox row from a ChoiceRequireItem and reports clicks on the whole row to its
 * listener, together with the row's adapter position. It never toggles anything itself; the
 * checkbox changes only when the adapter later calls setResult or setIsChecked.
 */
package tw.com.valrovio.ui.tour_group.order.step2.other_require

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewCheckboxTextItemBinding
import tw.com.valrovio.ui.tour_group.order.step2.ChoiceRequireItem

class TourGroupOrderOtherRequireContentHolder(private val binding: CustomViewCheckboxTextItemBinding,
                                              private val listener: TourGroupOrderOtherRequireContentHolderListener)
    : RecyclerView.ViewHolder(binding.root){

        fun setResult(title: String, data: ChoiceRequireItem){
            binding.checkbox.isChecked = data.isChecked
            binding.content.setText(data.require)
            this.title = title
            content = data.require

            // The listener is replaced on each bind. The position is read at click time, so it
            // follows the row if it moves.
            binding.root.setOnClickListener {
                listener.onOtherRequireItemIsClick(bindingAdapterPosition)
            }
        }

    /**
     * Used for payload rebinds; the text and click listener stay as they were.
     */
    fun setIsChecked(isChecked: Boolean){
        binding.checkbox.isChecked = isChecked
    }

    private var title = ""
    private var content = ""

    interface TourGroupOrderOtherRequireContentHolderListener{
        fun onOtherRequireItemIsClick(index: Int)
    }
}
