/*
 * Holds one note row: bind shows the text when the note is non-empty and hides the text view for a
 * null or empty note, so a recycled row does not keep an old note.
 */
package tw.com.valrovio.ui.member.promo.promo

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewAvailablePromoNoteBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class AvailablePromoNoteViewHolder(private val v: CustomViewAvailablePromoNoteBinding) :
    RecyclerView.ViewHolder(v.getRoot()) {
    /** 操作資料  */
    fun bind(note: String?) {
        if (!note.isNullOrEmpty()) {
            //顯示文字
            v.promoNote.show()
            v.promoNote.text = note
        } else v.promoNote.gone()
    }
}
