/*
 * Row for one booked room: it shows the cabin type, the occupancy option, the prices, a room count
 * selector and an incomplete warning, and reports user actions to a listener. Each callback reads
 * absoluteAdapterPosition when the event fires, so a row that has moved reports its current index.
 * setResult sets every view in both branches so a recycled holder keeps no stale text, color or
 * visibility. updateResult is the light path for payload binds and touches only the error text.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerRoomBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setDelayClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.NumberSelectRoundSquare
import tw.com.valrovio.ui.common.SelectMode

class TourGroupShipRoomHolder(private val v: ItemTourGroupShipOrderPassengerRoomBinding) : RecyclerView.ViewHolder(v.root), NumberSelectRoundSquare.NumberSelectRoundSquareListener {

    interface TourGroupCruiseShipRoomHolderListener {
        fun onDeleteRoom(position: Int)
        fun onRoomCountChange(position: Int, count: Int)
        fun onRoomCountMaxLimit(position: Int)
        fun onRoomTypeClick(position: Int)
        fun onPassengerTypeClick(position: Int)
    }

    /**
     * Set in setResult; any event handled before the first setResult would throw, because the
     * property is lateinit.
     */
    private lateinit var listener: TourGroupCruiseShipRoomHolderListener

    /**
     * Reports the selector's current number together with the row position.
     */
    override fun onNumberChange() {
        listener.onRoomCountChange(absoluteAdapterPosition, v.numberSelectItem.number)
    }

    override fun onNumberMaxLimit() {
        listener.onRoomCountMaxLimit(absoluteAdapterPosition)
    }

    fun setResult(listener: TourGroupCruiseShipRoomHolderListener, data: CruiseShipLayoutData) {
        this.listener = listener
        // The delete, room type and passenger type taps all read the field at tap time, so a
        // rebind replaces their target.
        v.delete.setDelayClickListener(500L) {
            this.listener.onDeleteRoom(absoluteAdapterPosition)
        }
        // The cap is the room type's roomNumberLimit, or 10 when no room type is chosen; for
        // example, a null roomType gives 10.
        v.numberSelectItem.initButton(SelectMode.LIMIT, data.roomType?.roomNumberLimit ?: 10, 1)
        v.numberSelectItem.number = data.roomNumber
        v.numberSelectItem.setListener(this)
        v.roomTypeClickLayout.setDelayClickListener(500L) {
            this.listener.onRoomTypeClick(absoluteAdapterPosition)
        }
        v.passengerTypeClickLayout.setDelayClickListener(500L) {
            this.listener.onPassengerTypeClick(absoluteAdapterPosition)
        }
        // With no room type the passenger picker is hidden and not clickable, so
        // onPassengerTypeClick can fire only after a room type is set.
        if (null == data.roomType) {
            v.roomType.text = "請選艙房"
            v.roomType.setTextColor(Color.parseColor("#B4B4B4"))
            v.passengerTypeClickLayout.isClickable = false
            v.passengerTypeClickLayout.gone()
        } else {
            v.roomType.text = data.roomType?.cabinType
            v.roomType.setTextColor(Color.parseColor("#333333"))
            v.passengerTypeClickLayout.isClickable = true
            v.passengerTypeClickLayout.show()
        }
        // Copied into a local so the null checks below smart-cast it.
        val passengerType = data.passengerType
        if (null == passengerType) {
            v.passengerType.text = "請選入住人數"
            v.passengerType.setTextColor(Color.parseColor("#B4B4B4"))
        } else {
            v.passengerType.text = passengerType.optionText
            v.passengerType.setTextColor(Color.parseColor("#333333"))
        }
        // The price block appears only with a passenger type; each row takes a fixed label and the
        // matching price string from that type.
        if (null != passengerType) {
            v.perPersonPrice.setText("每人售價", passengerType.eachPrice)
            v.thirdPersonPrice.setText("第三人售價", passengerType.thirdPersonPrice)
            v.fourthPersonPrice.setText("第四人售價", passengerType.fourthPersonPrice)
            v.onePersonPrice.setText("單人入住", passengerType.singleSupplement)
            v.priceDetail.show()
        } else {
            v.priceDetail.gone()
        }
        if (data.isIncomplete) {
            v.errorText.show()
        } else {
            v.errorText.gone()
        }
    }

    /**
     * Must agree with the isIncomplete branch at the end of setResult, since payload binds skip
     * setResult.
     */
    fun updateResult(data: CruiseShipLayoutData) {
        if (data.isIncomplete) {
            v.errorText.show()
        } else {
            v.errorText.gone()
        }
    }

}
