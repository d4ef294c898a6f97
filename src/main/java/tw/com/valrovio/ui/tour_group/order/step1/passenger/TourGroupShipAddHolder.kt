/*
 * Holder for the row that adds a room: setResult stores the listener, shows or hides the click
 * area by isShow, and routes its taps to onAddRoom.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerAddBinding
import tw.com.valrovio.extension.setIsShow

class TourGroupShipAddHolder(private val v: ItemTourGroupShipOrderPassengerAddBinding) : RecyclerView.ViewHolder(v.root) {

    interface TourGroupCruiseShipAddHolderListener {
        fun onAddRoom()
    }

    private lateinit var listener: TourGroupCruiseShipAddHolderListener

    fun setResult(listener: TourGroupCruiseShipAddHolderListener, isShow: Boolean) {
        this.listener = listener
        v.addClickLayout.setIsShow(isShow)
        // The lambda reads the field when tapped, so a later setResult changes the target without
        // registering a new listener.
        v.addClickLayout.setOnClickListener {
            this.listener.onAddRoom()
        }
    }

}
