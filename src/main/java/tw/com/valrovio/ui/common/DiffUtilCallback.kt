package tw.com.valrovio.ui.common

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two plain lists of value objects (data classes): an item counts as the same when it is
 * equal, so a changed card shows as a removal plus an insertion, and unchanged cards are not
 * rebound.
 */
class DiffUtilCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
