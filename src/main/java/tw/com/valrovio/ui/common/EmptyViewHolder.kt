package tw.com.valrovio.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a RecyclerView item view that has no bound data or behavior of its own.
 */
class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v)
