package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewTourGroupSubtitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class TourGroupScheduleFeaturesSubtitleHolder(private val v: CustomViewTourGroupSubtitleBinding) : RecyclerView.ViewHolder(v.root) {

    fun setResult(subtitle: String) {
        if (subtitle.isNotNullAndNotEmpty()) {
            v.root.text = subtitle
        } else {
            v.root.gone()
        }
    }
}
