/*
 * Shows a day-by-day schedule outline in a bottom sheet that opens fully expanded. The caller must
 * pass the title and outline list through setData and a listener through setListener before the
 * view is created. onViewCreated then reads those fields once. It sets the heading and shows or
 * hides the heritage and remark views based on the title. Next, for each day it adds a bold day
 * title, followed by one inflated item per place, all into the same flex layout in list order. The
 * close button only calls the listener. The caller decides whether to dismiss the sheet.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.PlaceItem
import tw.com.valrovio.api.response.tour_group.ScheduleOutlineItem
import tw.com.valrovio.databinding.CustomViewOneViewPointItemBinding
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleOutlineBottomSheetBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * 日程概要
 */
class TourGroupScheduleOutlineBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Tag a caller can pass when showing this sheet.
         */
        const val TAG = "ModalBottomSheet"
    }

    interface TourGroupScheduleOutlineBottomSheetListener {
        fun onCloseBtnClick()
    }

    private lateinit var outlineBinding: CustomViewTourGroupScheduleOutlineBottomSheetBinding
    private var title = ""
    /**
     * Read only in onViewCreated, so calling setData after the view exists does not redraw the
     * list.
     */
    private var scheduleOutlineList: List<ScheduleOutlineItem> = emptyList()

    /**
     * Tapping close throws if setListener was never called, because this field is lateinit.
     */
    private lateinit var listener: TourGroupScheduleOutlineBottomSheetListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        outlineBinding =
            CustomViewTourGroupScheduleOutlineBottomSheetBinding.inflate(inflater, container, false)

        return outlineBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, or the custom theme is not
        // applied.
        val theme = R.style.CustomBottomSheetDialogTheme
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet starts in the expanded state each time it is shown, so a long outline is not
        // cut off at the peek height. The cast relies on Material's own sheet container id.
        dialog?.setOnShowListener {
            val mBottomSheetDialog = it as BottomSheetDialog
            val sheetInternal = mBottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        outlineBinding.scheduleOutlineText.text = title

        //判斷標題中是否有括號存在，有的話就要顯示世界遺產字樣
        outlineBinding.worldHeritageImage.visibility = if (title.contains("(")) View.VISIBLE
        else View.GONE

        outlineBinding.scheduleOutlineFinalText.visibility = if (title.contains("(")) View.VISIBLE
        else View.GONE

        // 標題為行程大綱時，要將底下的注意事項隱藏
        outlineBinding.remark.visibility = if (title == getString(R.string.tour_group_outline)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Views are appended in sequence, so each day title lands right before its own places. An
        // empty list adds nothing.
        for (schedule in scheduleOutlineList) {
            setDayTitleText(schedule.dayTitle)
            setRouteList(schedule.placeList)
        }

        outlineBinding.close.setOnClickListener {
            listener.onCloseBtnClick()
        }
    }

    private fun setDayTitleText(dayTitle: String) {
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 10.dp, 0, 0)
        textView.layoutParams = layoutParams
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(Color.parseColor("#9a56d3"))
        // Sized in dip units, so this text does not follow the user's font scale the way sp would.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        textView.text = dayTitle
        outlineBinding.flexBoxLayout.addView(textView)
    }

    private fun setRouteList(placeList: List<PlaceItem>) {
        for ((index, item) in placeList.withIndex()) {
            // Inflated with attachToRoot false so it gets the flex layout's layout params; it is
            // added explicitly below.
            val viewPointItemBinding =
                CustomViewOneViewPointItemBinding.inflate(
                    layoutInflater,
                    outlineBinding.flexBoxLayout,
                    false
                )
            viewPointItemBinding.apply {
                point.text = item.placeName
                // The icon is hidden on every place item.
                icon.gone()

                // Sights are shown bold and darker. Other places use normal weight and a lighter
                // grey.
                if (item.isSight) {
                    point.setTextColor(Color.parseColor("#333333"))
                    point.setTypeface(null, Typeface.BOLD)
                } else {
                    point.setTextColor(Color.parseColor("#6e6e6e"))
                    point.setTypeface(null, Typeface.NORMAL)
                }

                if (item.isHeritage) {
                    star.show()
                } else {
                    star.gone()
                }

                // Only the last place hides its next view. With places A, B and C, A and B keep it
                // and C loses it, and a single-place day hides it on that one item.
                if (index == placeList.lastIndex) this.next.gone()
            }
            outlineBinding.flexBoxLayout.addView(viewPointItemBinding.root)
        }
    }

    /**
     * Stores data only; it has no effect unless called before onViewCreated.
     */
    fun setData(outlineText: String, scheduleOutlineList: List<ScheduleOutlineItem>) {
        title = outlineText
        this.scheduleOutlineList = scheduleOutlineList
    }

    fun setListener(listener: TourGroupScheduleOutlineBottomSheetListener) {
        this.listener = listener
    }
}
