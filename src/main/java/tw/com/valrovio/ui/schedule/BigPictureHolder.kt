/*
 * Binds one Schedule into the large-picture timeline row. setData first draws the timeline column
 * with bindTimeLine, from flags worked out by the caller, and then fills the card text, picture,
 * edit-time button and route button and wires their clicks to ScheduleAdapterListener. Each branch
 * sets its views both ways, shown or hidden, because a reused row must not keep what an earlier
 * schedule set. The bottom connector is left to the caller through hideBottomLine and
 * showBottomLine.
 */
package tw.com.valrovio.ui.schedule

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleBigPictureBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show

/**
 * Timeline row with a large image (Pic_Size "大"). The timeline dot and connectors follow the same
 * rules as the traffic and custom rows; the card shows the picture, the type icon and up to four
 * lines of Content_Info.
 */
class BigPictureHolder(
    private val context: Context,
    private val listener: ScheduleAdapterListener,
    private val binding: ItemScheduleBigPictureBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Implemented by the caller; the holder only forwards the Schedule, or its fullTime and no,
     * and does no work of its own on a click.
     */
    interface ScheduleAdapterListener {
        fun timeModify(fullTime: String, no: String)
        fun getRoute(schedule: Schedule)
        fun itemClick(schedule: Schedule)
    }

    fun setData(schedule: Schedule, isFirst: Boolean, isNeedShowComingSoon: Boolean, isFocusPoint: Boolean, isPreviousScheduleFocused: Boolean) {
        bindTimeLine(schedule, isFirst, isNeedShowComingSoon, isFocusPoint, isPreviousScheduleFocused)

        binding.title.text = schedule.title
        // The row is hidden only when both are empty; if just one is set, the text has a stray
        // space, for example an empty date and time 10:00 give " 10:00".
        if (schedule.date.isEmpty() && schedule.time.isEmpty()) {
            binding.timeInfo.gone()
        } else {
            binding.timeInfo.show()
            binding.timeInfo.text = schedule.date + " " + schedule.time
        }

        // isCanEditTime is tested first, so timeFormat runs only for editable rows. The button
        // shows only when the date part of fullTime equals this one literal.
        if (schedule.isCanEditTime && timeFormat(schedule.fullTime) == "1900/01/01") {
            binding.editTimeLayout.show()
            binding.editTimeLayout.setOnClickListener { listener.timeModify(schedule.fullTime, schedule.no) }
        } else {
            binding.editTimeLayout.gone()
        }

        // Height keeps the picture at the 2.8:1 ratio of the share list's large rows.
        val widthPixels = context.resources.displayMetrics.widthPixels
        // For example, a screen 1080 px wide gives 1080 / 2.8 = 385.7, which is cut to 385 px.
        binding.image.layoutParams.height = (widthPixels / 2.8).toInt()
        binding.imageShimmer.hideShimmer()
        // If the load fails, the emptystate image is shown in its place; DiskCacheStrategy.ALL
        // keeps both the downloaded and the cropped image on disk.
        Glide.with(context)
            .load(schedule.picUrl)
            .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.emptystate))
            .into(binding.image)

        binding.typeImage.setImageResource(typeIcon(schedule.type))

        val detail = schedule.scheduleDetail
        binding.contentTitle.setTextOrGone(detail.title)
        binding.content1.setTextOrGone(detail.value1)
        // The bottom block shows when either value is present, and each value is then given to
        // setTextOrGone on its own.
        if (!detail.value2.isNullOrEmpty() || !detail.value3.isNullOrEmpty()) {
            binding.bottomLayout.show()
            binding.content2.setTextOrGone(detail.value2)
            binding.content3.setTextOrGone(detail.value3)
        } else {
            binding.bottomLayout.gone()
        }

        // Places without coordinates have no route to open.
        if (schedule.latitude == 0.0 && schedule.longitude == 0.0) {
            binding.navigation.gone()
        } else {
            binding.navigation.show()
            binding.navigation.setOnClickListener { listener.getRoute(schedule) }
        }

        binding.itemScheduleBigPictureCard.setOnClickListener { listener.itemClick(schedule) }
    }

    /**
     * Sets the upper connectors, the dot and the lower line colours on every call, so a reused row
     * shows only this schedule's state.
     */
    private fun bindTimeLine(schedule: Schedule, isFirst: Boolean, isNeedShowComingSoon: Boolean, isFocusPoint: Boolean, isPreviousScheduleFocused: Boolean) {
        if (isFirst) {
            binding.topLine.invisible()
            binding.comingLine.invisible()
        } else {
            binding.topLine.show()
            binding.comingLine.show()
            // When the previous schedule is the focus, the lines leading into this row take the
            // same colour as a focused row's own lines.
            val lineColor = Color.parseColor(if (isPreviousScheduleFocused) "#84329b" else "#e7e7e7")
            binding.topLine.setBackgroundColor(lineColor)
            binding.comingLine.setBackgroundColor(lineColor)
        }

        // The focus dot outranks the coming-soon label: with both flags true, the focus dot shows
        // and the label is hidden.
        if (isFocusPoint) {
            binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_focus_accent)
            binding.timeLine.setBackgroundColor(Color.parseColor("#84329b"))
            binding.timeBottomLine.setBackgroundColor(Color.parseColor("#84329b"))
            binding.comingSoonLayout.gone()
        } else {
            if (isNeedShowComingSoon) {
                binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_upcoming)
                binding.comingSoonLayout.show()
            } else {
                // A schedule without a date gets the edit dot instead of the default one.
                binding.timeLineFocusPoint.setImageResource(
                    if (schedule.date.isEmpty()) R.mipmap.schedule_timeline_edit else R.mipmap.schedule_timeline_default
                )
                binding.comingSoonLayout.gone()
            }
            binding.timeLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
            binding.timeBottomLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
        }
    }

    /**
     * setData never changes this line's visibility, so the caller must call this or showBottomLine
     * on every bind, or a reused row keeps its previous choice.
     */
    fun hideBottomLine() {
        binding.timeBottomLine.invisible()
    }

    fun showBottomLine() {
        binding.timeBottomLine.show()
    }

    /**
     * fullTime must be in yyyy-MM-dd'T'HH:mm:ss form, or parse throws ParseException; the result
     * holds only the date part, in yyyy/MM/dd.
     */
    private fun timeFormat(time: String): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(time)
        )

    /** Same icons as the share list: attractions, hotels, everything else the ticket icon. */
    private fun typeIcon(type: String): Int = when (type) {
        "行程" -> R.mipmap.schedule_hotspot
        "飯店" -> R.mipmap.schedule_hotel
        else -> R.mipmap.schedule_ticket
    }
}
