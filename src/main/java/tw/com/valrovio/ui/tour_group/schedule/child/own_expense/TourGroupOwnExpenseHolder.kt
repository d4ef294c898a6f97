/*
 * Binds one TourEvent into a reused row: a location line, a header block built in code, the HTML
 * brief, and one title/text row per info entry. The same holder is rebound to other positions.
 * Without the clearing step, views added by earlier binds would pile up under the new ones.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.own_expense

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourEvent
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleOwnExpenseItemBinding
import tw.com.valrovio.databinding.ItemHorizontalTitleAndTextBinding
import tw.com.valrovio.databinding.ItemTourGroupKeywordListTitleBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.setHtml

class TourGroupOwnExpenseHolder(
    private val context: Context,
    private val binding: CustomViewTourGroupScheduleOwnExpenseItemBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * eventTitle and infoLayout are cleared, then every view added here is appended to them.
     */
    fun setResult(ownExpense: TourEvent) {
        binding.eventTitle.removeAllViews()
        binding.infoLayout.removeAllViews()
        val colorGray = "#6E6E6E"
        binding.location.icon.setImageResource(R.drawable.vc_tour_group_marker)
        binding.location.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.location.description.text = ownExpense.optionTourEvent.location
        binding.location.description.setTextColor(Color.parseColor(colorGray))

        // The view is inflated with eventTitle as its parent but not attached, so root gets
        // LinearLayout.LayoutParams from that parent; the cast below relies on this. The view is
        // added explicitly afterwards.
        ItemTourGroupKeywordListTitleBinding.inflate(LayoutInflater.from(context), binding.eventTitle, false).apply {
            title.text = ownExpense.optionTourEvent.eventName
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            title.typeface = Typeface.DEFAULT_BOLD
            root.setBackgroundColor(Color.parseColor("#ebe3ff"))
            root.setPadding(0, 0, 0, 0)
            (root.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, 6.dp, 0, 6.dp)
            }.also {
                // setMargins changes the params in place, and reassigning them makes the view
                // apply the new margins.
                root.layoutParams = it
            }
            binding.eventTitle.addView(root)
        }

        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            // Option items are joined with four spaces, so ["A", "B"] becomes "A    B". An empty
            // list gives a blank text line.
            text = ownExpense.optionTourEvent.optionInfo.joinToString("    ")
            binding.eventTitle.addView(this)
        }

        binding.eventIntro.setHtml(ownExpense.eventBrief)

        // One row is added per info entry, in list order. An empty infoList leaves infoLayout
        // empty.
        ownExpense.infoList.forEach { infoItem ->
            ItemHorizontalTitleAndTextBinding.inflate(LayoutInflater.from(context), binding.infoLayout, false).apply {
                subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                subTitle.setTextColor(Color.parseColor("#333333"))
                subTitle.setTypeface(null, Typeface.BOLD)
                subTitle.text = infoItem.optionTourTitle
                content.setTypeface(null, Typeface.BOLD)
                content.text = infoItem.optionTourContent
                binding.infoLayout.addView(root)
            }
        }
    }
}
