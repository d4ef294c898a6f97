/*
 * Shows the trace memo only when the list count is zero, the one count the count holder does not
 * display.
 */
package tw.com.valrovio.ui.member.trace.holder

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemProductTraceMemoItemBinding
import tw.com.valrovio.extension.show

class ProductTraceMemoHolder(
        private val v: ItemProductTraceMemoItemBinding
)
    : RecyclerView.ViewHolder(v.root) {
    fun setResult(listNumbers: Int) {
        if (listNumbers == 0) {
            v.traceMemo.show()
        }
    }
}
