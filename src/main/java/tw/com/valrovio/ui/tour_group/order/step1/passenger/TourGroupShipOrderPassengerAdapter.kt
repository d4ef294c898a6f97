/*
 * Shows a list of CruiseShipLayoutData as remark, room or add rows, choosing the row type from
 * each entry's flags. The adapter is the listener for its room and add holders and passes each
 * callback to the listener given at construction, with the same position and count. bindData only
 * swaps the list; nothing here calls a notify method, so the rows change only after the caller
 * notifies. A bind that carries a payload refreshes only a room row's error text.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerAddBinding
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerRemarkBinding
import tw.com.valrovio.databinding.ItemTourGroupShipOrderPassengerRoomBinding

class TourGroupShipOrderPassengerAdapter(private val listener: TourGroupCruiseShipOrderPassengerAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupShipAddHolder.TourGroupCruiseShipAddHolderListener,
    TourGroupShipRoomHolder.TourGroupCruiseShipRoomHolderListener {

    private companion object {
        const val HOLDER_REMARK_TYPE = 0
        const val HOLDER_ROOM_TYPE = 1
        const val HOLDER_ADD_TYPE = 2
    }

    interface TourGroupCruiseShipOrderPassengerAdapterListener {
        fun onDeleteRoom(position: Int)
        fun onRoomCountChange(position: Int, count: Int)
        fun onRoomCountMaxLimit(position: Int)
        fun onRoomTypeClick(position: Int)
        fun onPassengerTypeClick(position: Int)
        fun onAddRoom()
    }

    /**
     * Starts empty, so getItemCount is 0 until bindData is called.
     */
    private var cruiseShipRoomList: List<CruiseShipLayoutData> = listOf()

    /**
     * The remark flag is checked before the add flag, so an entry with both set shows as a remark
     * row; an entry with neither is a room row.
     */
    override fun getItemViewType(position: Int): Int {
        return cruiseShipRoomList[position].run {
            when {
                this.isRemarkLayout -> HOLDER_REMARK_TYPE
                this.isAddLayout -> HOLDER_ADD_TYPE
                else -> HOLDER_ROOM_TYPE
            }
        }
    }

    /**
     * getItemViewType only returns the three constants, so the exception is reached only when a
     * type comes from somewhere else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HOLDER_REMARK_TYPE -> TourGroupShipRemarkHolder(
                ItemTourGroupShipOrderPassengerRemarkBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_tour_group_ship_order_passenger_remark, parent, false)
                )
            )

            HOLDER_ROOM_TYPE -> TourGroupShipRoomHolder(
                ItemTourGroupShipOrderPassengerRoomBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_tour_group_ship_order_passenger_room, parent, false)
                )
            )

            HOLDER_ADD_TYPE -> TourGroupShipAddHolder(
                ItemTourGroupShipOrderPassengerAddBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_tour_group_ship_order_passenger_add, parent, false)
                )
            )

            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun getItemCount(): Int = cruiseShipRoomList.size

    /**
     * Holders are matched by class, not by viewType; room and add holders get this adapter as
     * their listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = cruiseShipRoomList[position]
        when (holder) {
            is TourGroupShipRemarkHolder -> {
                holder.setResult(data.remark)
            }

            is TourGroupShipRoomHolder -> {
                holder.setResult(this, data)
            }

            is TourGroupShipAddHolder -> {
                holder.setResult(this, data.isAddLayoutShow)
            }
        }
    }

    /**
     * With a payload its contents are not read: room holders only refresh the error text through
     * updateResult, and remark or add holders keep their earlier bind. For example, notifying
     * position 2 with any payload after its isIncomplete flag changes updates only that warning.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is TourGroupShipRoomHolder -> {
                    holder.updateResult(cruiseShipRoomList[position])
                }
            }
        }
    }

    /**
     * These overrides satisfy both holder interfaces, so every row event reaches the outer
     * listener unchanged.
     */
    override fun onAddRoom() {
        listener.onAddRoom()
    }

    override fun onDeleteRoom(position: Int) {
        listener.onDeleteRoom(position)
    }

    override fun onRoomCountChange(position: Int, count: Int) {
        listener.onRoomCountChange(position, count)
    }

    override fun onRoomCountMaxLimit(position: Int) {
        listener.onRoomCountMaxLimit(position)
    }

    override fun onRoomTypeClick(position: Int) {
        listener.onRoomTypeClick(position)
    }

    override fun onPassengerTypeClick(position: Int) {
        listener.onPassengerTypeClick(position)
    }

    /**
     * Keeps the caller's list object, not a copy, and does not refresh the rows.
     */
    fun bindData(list: List<CruiseShipLayoutData>) {
        cruiseShipRoomList = list
    }

}
