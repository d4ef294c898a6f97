/*
 * Shows an entry's remark lines in one text view, one per line, and hides the view when there are
 * none.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerRemarkBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupShipRemarkHolder(private val v: ItemTourGroupShipOrderPassengerRemarkBinding) : RecyclerView.ViewHolder(v.root) {

    fun setResult(remark: List<String>?) {
        // Both branches set visibility because a recycled holder may still show an earlier remark.
        if (remark.isNullOrEmpty()) {
            v.remark.gone()
        } else {
            v.remark.show()
            v.remark.text = remark.joinToString("\n")
        }
    }

}
