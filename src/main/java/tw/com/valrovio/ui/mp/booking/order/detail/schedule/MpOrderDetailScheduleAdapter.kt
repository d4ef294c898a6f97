/*
 * Shows a booking order's schedule as a RecyclerView list with four kinds of row: one code row,
 * one passenger row, zero or more flight rows and a final note row. bindSchedule flattens the
 * response into scheduleList in that order. getItemViewType maps each position to its row kind,
 * and onCreateViewHolder inflates the matching holder. onBindViewHolder then hands that holder the
 * one field filled in for its row.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleCodeBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleFlightDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleNoteBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailSchedulePassengerDetailBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder.MpOrderDetailScheduleCodeDetailHolder
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder.MpOrderDetailScheduleFlightDetailHolder
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder.MpOrderDetailScheduleNoteDetailHolder
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder.MpOrderDetailSchedulePassengerDetailHolder

class MpOrderDetailScheduleAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the value
     * 0 of CODE_DETAIL_TYPE is also used in the flight padding arithmetic.
     */
    companion object {
        const val CODE_DETAIL_TYPE = 0
        const val PASSENGER_DETAIL_TYPE = 1
        const val FLIGHT_DETAIL_TYPE = 2
        const val NOTE_TYPE = 3
    }

    /**
     * Each entry fills exactly one of its four fields, the one matching the row kind at that
     * position, and leaves the other three null.
     */
    private val scheduleList: MutableList<MpBookingOrderDetailSchedule> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        when (viewType) {
            CODE_DETAIL_TYPE -> {
                // The row is inflated without attaching it, because RecyclerView attaches rows
                // itself; bind then wraps the inflated view in its generated binding.
                val view = inflater.inflate(R.layout.item_mp_order_detail_schedule_code, parent, false)
                return MpOrderDetailScheduleCodeDetailHolder(ItemMpOrderDetailScheduleCodeBinding.bind(view))
            }
            PASSENGER_DETAIL_TYPE -> {
                val view = inflater.inflate(R.layout.item_mp_order_detail_schedule_passenger_detail, parent, false)
                return MpOrderDetailSchedulePassengerDetailHolder(ItemMpOrderDetailSchedulePassengerDetailBinding.bind(view), context)
            }
            FLIGHT_DETAIL_TYPE -> {
                val view = inflater.inflate(R.layout.item_mp_order_detail_schedule_flight_detail, parent, false)
                return MpOrderDetailScheduleFlightDetailHolder(ItemMpOrderDetailScheduleFlightDetailBinding.bind(view), context)
            }
            NOTE_TYPE -> {
                val view = inflater.inflate(R.layout.item_mp_order_detail_schedule_note, parent, false)
                return MpOrderDetailScheduleNoteDetailHolder(ItemMpOrderDetailScheduleNoteBinding.bind(view), context)
            }
        }

        // Reached only for a view type not handled above.
        throw Exception("MpOrderDetailScheduleAdapter onCreateViewHolder Fail $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        val viewType: Int

        // Cases are tried in order, so positions 0 and 1 match before lastIndex. This is sound
        // because bindSchedule always adds at least three rows, making lastIndex at least 2. With
        // no flights the size is 3, and position 2 is the note row.
        when (position) {
            0 -> {
                viewType = CODE_DETAIL_TYPE
            }
            1 -> {
                viewType = PASSENGER_DETAIL_TYPE
            }
            scheduleList.lastIndex -> {
                viewType = NOTE_TYPE
            }
            else -> {
                viewType = FLIGHT_DETAIL_TYPE
            }
        }

        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MpOrderDetailScheduleCodeDetailHolder -> {
                holder.set(scheduleList[position].codeDetail)
            }
            is MpOrderDetailSchedulePassengerDetailHolder -> {
                holder.set(scheduleList[position].passengerDetail)
            }
            is MpOrderDetailScheduleNoteDetailHolder -> {
                holder.set(scheduleList[position].noteList)
            }
            is MpOrderDetailScheduleFlightDetailHolder -> {
                // True only for the last flight row, the one just before the note.
                val isNextPositionNote = position == scheduleList.lastIndex - 1
                // This evaluates to position 2, so the flag is true only for the first flight row,
                // which follows the passenger row.
                val isPrevPositionFlight = position == CODE_DETAIL_TYPE + 2
                val paddingTop: Int
                val paddingBottom: Int

                // With three flights (size 6, lastIndex 5), position 2 gets top 12 and bottom 0,
                // position 3 gets top 2 and bottom 0, and position 4 gets top 2 and bottom 12. A
                // single flight at position 2 gets 12 on both sides.
                when {
                    isPrevPositionFlight && isNextPositionNote -> {
                        paddingTop = getDp(12)
                        paddingBottom = getDp(12)
                    }
                    isPrevPositionFlight -> {
                        paddingTop = getDp(12)
                        paddingBottom = 0
                    }
                    isNextPositionNote -> {
                        paddingTop = getDp(2)
                        paddingBottom = getDp(12)
                    }
                    else -> {
                        paddingTop = getDp(2)
                        paddingBottom = 0
                    }
                }

                // Padding is set on every bind because holders are reused across positions;
                // otherwise a value from an earlier row would remain.
                holder.setPadding(
                    getDp(12),
                    paddingTop,
                    getDp(12),
                    paddingBottom
                )
                holder.set(scheduleList[position].flightDetail)
            }
            else -> {
                // Only reached for a holder type that onCreateViewHolder never creates.
                throw Exception("MpOrderDetailAdapter onBindViewHolder Fail")
            }
        }
    }

    override fun getItemCount(): Int {
        return scheduleList.size
    }

    fun bindSchedule(response: MpBookingOrderDetailScheduleResponse) {
        // Clearing first keeps rows from an earlier response out of the rebuilt list.
        scheduleList.clear()
        scheduleList.add(
            MpBookingOrderDetailSchedule(
                MpBookingOrderDetailScheduleCodeDetail(
                    response.pnrCode,
                    response.orderNo
                ), null, null, null
            )
        )
        scheduleList.add(MpBookingOrderDetailSchedule(null, response.passengerDetail, null, null))

        response.flightDetailList.forEach {
            scheduleList.add(MpBookingOrderDetailSchedule(null, null, it, null))
        }

        scheduleList.add(MpBookingOrderDetailSchedule(null, null, null, response.noteList))
        // Redraws every row, since the row count and the type at each position may all have
        // changed.
        notifyDataSetChanged()
    }
}
