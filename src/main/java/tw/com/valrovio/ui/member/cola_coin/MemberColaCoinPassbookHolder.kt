/*
 * Binds one passbook transaction record to a recycled list row: the text fields, the status
 * colour, the optional note line and the divider. Every branch sets each view explicitly, so state
 * left over from a previous record on the same holder is overwritten.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookTransactionRecord
import tw.com.valrovio.databinding.ItemColaCoinPassbookTransactionRecordBinding
import tw.com.valrovio.extension.fromIsoToSlashDateTimeFormat
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class MemberColaCoinPassbookHolder(val v: ItemColaCoinPassbookTransactionRecordBinding, val context: Context) : RecyclerView.ViewHolder(v.root) {
    /**
     * Captured at construction, before any record changes the colour, so later binds can restore
     * the layout's default.
     */
    private val defaultStatusColors = v.status.textColors

    fun set(
        transactionRecord: MemberColaCoinPassbookTransactionRecord,
        isLast: Boolean,
    ) {
        v.category.text = transactionRecord.category
        v.status.text = transactionRecord.status
        v.transactionTime.text = transactionRecord.transactionTime.fromIsoToSlashDateTimeFormat()
        v.detail.text = transactionRecord.detail
        v.consumption.text = transactionRecord.consumption

        // An empty colour restores the layout's default text colour. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (0 < transactionRecord.statusColor.length) {
            v.status.setTextColor(Color.parseColor(transactionRecord.statusColor))
        } else {
            v.status.setTextColor(defaultStatusColors)
        }

        if (transactionRecord.noteList.isNotNullAndNotEmpty()) {
            // Only the first note is shown. Its left and right parts are each hidden when null or
            // empty.
            transactionRecord.noteList?.first()?.let { note ->
                if (note.leftNote.isNullOrEmpty()) {
                    v.leftNote.gone()
                } else {
                    v.leftNote.text = note.leftNote
                    v.leftNote.show()
                }

                if (note.rightNote.isNullOrEmpty()) {
                    v.rightNote.gone()
                } else {
                    v.rightNote.text = note.rightNote
                    v.rightNote.show()
                }
            }
        } else {
            v.leftNote.gone()
            v.rightNote.gone()
        }

        // The last row's divider is made invisible rather than gone, and every other row shows it.
        if (isLast) v.divider.invisible() else v.divider.show()
    }
}
