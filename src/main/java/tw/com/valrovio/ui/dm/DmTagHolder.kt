package tw.com.valrovio.ui.dm

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemDmTagBinding
import tw.com.valrovio.databinding.ItemDmTagItemBinding

/**
 * The row of section tags above a DM's sections: one button per section title, wrapped over as
 * many lines as needed. A tap reports the tapped title, and the adapter scrolls to that section.
 */
class DmTagHolder(private val v: ItemDmTagBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: DmTagHolderListener

    fun setResource(context: Context, listener: DmTagHolderListener): DmTagHolder {
        this.context = context
        this.listener = listener
        return this
    }

    /**
     * The tags are rebuilt on every bind, in the order of titleList.
     */
    fun setResult(titleList: List<String>) {
        v.wrapLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        titleList.forEach { title ->
            val tag = ItemDmTagItemBinding.inflate(inflater, v.wrapLayout, false).root
            tag.text = title
            tag.setOnClickListener { listener.tagClick(title) }
            v.wrapLayout.addView(tag)
        }
    }

    interface DmTagHolderListener {
        fun tagClick(title: String)
    }
}
