/*
 * Holds a divider row whose visibility is fixed when the holder is created; bind shows the divider
 * layout when isDivider is true and hides it otherwise, using no per-item data.
 */
package tw.com.valrovio.ui.member.promo.promo

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewAvailableDividerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class AvailablePromoDividerViewHolder(
    private val v: CustomViewAvailableDividerBinding,
    private val isDivider: Boolean
) :
    RecyclerView.ViewHolder(v.root) {

    /**
     * 將資料顯示在畫面上
     */
    fun bind(){
        if (isDivider) {
            //顯示分隔線
            v.dividerLayout.show()
        } else v.dividerLayout.gone()
    }
}
