/*
 * Shows a schedule's notes in a RecyclerView row by inflating one title-and-content view per note
 * into noteLayout.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleNoteDetail
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleNoteBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleNoteItemBinding

class MpOrderDetailScheduleNoteDetailHolder(
    private val binding: ItemMpOrderDetailScheduleNoteBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun set(noteDetailList: List<MpBookingOrderDetailScheduleNoteDetail>?) {
        // A null or empty list returns before anything is cleared, so a recycled row keeps the
        // note views from its previous bind.
        if (noteDetailList.isNullOrEmpty()) return

        binding.noteLayout.removeAllViews()

        // Views are added in list order, so the notes appear from top to bottom in the order the
        // list gives them.
        for (item in noteDetailList) {
            val itemNoteBinding = ItemMpOrderDetailScheduleNoteItemBinding.bind(
                View.inflate(context, R.layout.item_mp_order_detail_schedule_note_item, null)
            )
            itemNoteBinding.title.text = item.title
            itemNoteBinding.content.text = item.content

            binding.noteLayout.addView(itemNoteBinding.root)
        }
    }
}
