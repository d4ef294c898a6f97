/*
 * When the count is nonzero, shows the total number of traced items, with the number colored
 * inside the resource string.
 */
package tw.com.valrovio.ui.member.trace.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemProductTraceListCountItemBinding
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class ProductTraceListCountHolder(
        private val v: ItemProductTraceListCountItemBinding)
    : RecyclerView.ViewHolder(v.root) {

    fun setResult(context: Context, listNumbers: Int) {
        if (listNumbers != 0) {
            v.listNumbers.setHtml(context.getString(R.string.total_result_for_trace,
                    "<font color='#84329b'>$listNumbers</font>"))
            v.listNumbers.show()
        }
    }

    /**
     * Returns the holder itself without changing any view.
     */
    fun setResource() = apply {

    }
}
