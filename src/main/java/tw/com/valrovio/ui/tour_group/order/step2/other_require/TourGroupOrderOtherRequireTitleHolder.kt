/*
 * Binds a title row: it sets a fixed background colour and a text size from 6.dp, writes the title
 * text, and hides topView.
 */
package tw.com.valrovio.ui.tour_group.order.step2.other_require

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone

class TourGroupOrderOtherRequireTitleHolder(private val binding: CustomViewTitleBinding): RecyclerView.ViewHolder(binding.root){
    fun setResult(title: String){
        binding.backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.titleText.textSize = 6.dp.toFloat()
        binding.titleText.text = title
        binding.topView.gone()
    }
}
