/*
 * Binds a schedule entry to a selectable share row with a small picture rounded on the left, a
 * type icon and optional detail lines. setResource has to come before setData. The detail fields
 * are placed differently from the big-picture row: the detail title goes to content1, value1 to
 * content2, value2 to content3, and contentTitle depends on the type. Tapping the row flips the
 * box and reports the entry's key.
 */
package tw.com.valrovio.ui.schedule.share

import android.content.Context
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleShareSmallPictureBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ShareData
import tw.com.valrovio.ui.common.RadiusMode

class ShareSmallPictureHolder(private val v: ItemScheduleShareSmallPictureBinding) :
	RecyclerView.ViewHolder(v.root) {

	private lateinit var context: Context
	private lateinit var listener: ScheduleShareAdapterListener
	lateinit var checkBox: CheckBox
		private set

	fun setResource(
		context: Context,
		listener: ScheduleShareAdapterListener
	): ShareSmallPictureHolder {
		this.context = context
		this.listener = listener
		return this
	}

	fun setData(schedule: Schedule, selectItemList: List<ShareData>) {

		// Shift the top view right so it clears the check box
		v.root.post {
			v.shareItemCheckBox.measure(0, 0)
			v.topView.setPadding(
				v.shareItemCheckBox.measuredWidth + 10.dp,
				25.dp,
				0,
				0
			)
		}

		v.shareItemCheckBox.isChecked =
			selectItemList.contains(ShareData(schedule.no, schedule.orderNo))

		v.title.text = schedule.title

		if (schedule.date.isEmpty()) {
			v.timeInfo.gone()
		} else {
			v.timeInfo.show()
			v.timeInfo.text = schedule.date
		}

		// Rounds only the left corners, where the big-picture row rounds the top ones.
		v.image.setRadius(4, RadiusMode.LEFT)
		Glide.with(context)
			.load(schedule.picUrl)
			.apply(
				RequestOptions()
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(R.mipmap.emptystate)
			)
			.into(v.image)

		setImageType(schedule.type)

		if (!schedule.scheduleDetail.title.isNullOrEmpty()) {
			v.content1.show()
			v.content1.text = schedule.scheduleDetail.title
		} else {
			v.content1.gone()
		}

		// For the same type literal that setImageType maps to the hotel icon, contentTitle repeats
		// the schedule title and ignores value3; for any other type it shows value3 or is hidden.
		if (schedule.type == "飯店") {
			v.contentTitle.show()
			v.contentTitle.text = schedule.title
		} else {
			if (!schedule.scheduleDetail.value3.isNullOrEmpty()) {
				v.contentTitle.show()
				v.contentTitle.text = schedule.scheduleDetail.value3
			} else {
				v.contentTitle.gone()
			}
		}

		// value1 goes to content2 here and value2 to content3, one slot later than in the
		// big-picture row.
		if (!schedule.scheduleDetail.value1.isNullOrEmpty()) {
			v.content2.show()
			v.content2.text = schedule.scheduleDetail.value1
		} else {
			v.content2.gone()
		}

		if (!schedule.scheduleDetail.value2.isNullOrEmpty()) {
			v.content3.show()
			v.content3.text = schedule.scheduleDetail.value2
		} else {
			v.content3.gone()
		}

		v.clickLayout.setOnClickListener {
			v.shareItemCheckBox.isChecked = ! v.shareItemCheckBox.isChecked
			listener.itemClick(ShareData(schedule.no, schedule.orderNo))
		}

		checkBox = v.shareItemCheckBox
	}

	/**
	 * Matches the type literal exactly; the third case and every unmatched value, including an
	 * empty one, both show the ticket icon.
	 */
	private fun setImageType(type: String) {
		when (type) {
			"行程" -> {
				v.typeImage.setImageResource(R.mipmap.schedule_hotspot)
			}
			"飯店" -> {
				v.typeImage.setImageResource(R.mipmap.schedule_hotel)
			}
			"票券" -> {
				v.typeImage.setImageResource(R.mipmap.schedule_ticket)
			}
			else -> {
				v.typeImage.setImageResource(R.mipmap.schedule_ticket)
			}
		}
	}

	interface ScheduleShareAdapterListener {
		fun itemClick(shareData: ShareData)
	}
}
