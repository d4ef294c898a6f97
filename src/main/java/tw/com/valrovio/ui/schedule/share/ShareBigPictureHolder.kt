/*
 * Binds one schedule entry to a selectable share row that shows a large picture rounded at the
 * top, a type icon, a title, a date and up to four optional detail lines. The adapter must call
 * setResource before setData, because setData reads the lateinit context and listener. setData
 * checks the box when the entry's no and orderNo appear in selectItemList. A tap on the row flips
 * the box and reports that key to the listener, and the bound box is exposed through checkBox.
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
import tw.com.valrovio.databinding.ItemScheduleShareBigPictureBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ShareData
import tw.com.valrovio.ui.common.RadiusMode

class ShareBigPictureHolder(private val v: ItemScheduleShareBigPictureBinding) :
	RecyclerView.ViewHolder(v.root) {

	private lateinit var context: Context
	private lateinit var listener: ScheduleShareAdapterListener

	/**
	 * Assigned at the end of each setData to this row's box so the owner can read or change it;
	 * reading it before the first setData throws.
	 */
	lateinit var checkBox: CheckBox
		private set

	/**
	 * Returns this so the call can be chained where the holder is created.
	 */
	fun setResource(
		context: Context,
		listener: ScheduleShareAdapterListener
	): ShareBigPictureHolder {
		this.context = context
		this.listener = listener
		return this
	}

	fun setData(schedule: Schedule, selectItemList: List<ShareData>) {

		// Shift the top view right so it clears the check box
		v.root.post {
			// measure(0, 0) passes UNSPECIFIED specs and yields the box's natural width, and post
			// defers this until the root has been laid out.
			v.shareItemCheckBox.measure(0, 0)
			v.topView.setPadding(
				v.shareItemCheckBox.measuredWidth + 10.dp,
				25.dp,
				0,
				0
			)
		}

		// Checked when the list holds an element equal to a ShareData built from this entry's no
		// and orderNo.
		v.shareItemCheckBox.isChecked =
			selectItemList.contains(ShareData(schedule.no, schedule.orderNo))

		val widthPixels = context.resources.displayMetrics.widthPixels
		v.shareItemCheckBox.measure(0, 0)
		// Height is (screen width − 22dp − box width) / 2.8, truncated; e.g. 1080px wide at
		// density 3 with a 90px box gives (1080 − 66 − 90) / 2.8 = 330px.
		v.image.layoutParams.height =
			((widthPixels - 22.dp - v.shareItemCheckBox.measuredWidth) / 2.8).toInt()
		v.image.setRadius(4, RadiusMode.TOP)
		// Centre-crops picUrl, caches both the source and the transformed image on disk, and shows
		// emptystate if loading fails.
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

		v.title.text = schedule.title

		if (schedule.date.isEmpty()) {
			v.timeInfo.gone()
		} else {
			v.timeInfo.show()
			v.timeInfo.text = schedule.date
		}

		if (!schedule.scheduleDetail.title.isNullOrEmpty()) {
			v.contentTitle.show()
			v.contentTitle.text = schedule.scheduleDetail.title
		} else {
			v.contentTitle.gone()
		}

		if (!schedule.scheduleDetail.value1.isNullOrEmpty()) {
			v.content1.show()
			v.content1.text = schedule.scheduleDetail.value1
		} else {
			v.content1.gone()
		}

		// The bottom layout appears only when value2 or value3 has text, and inside it each of the
		// two fields hides on its own.
		if (!schedule.scheduleDetail.value3.isNullOrEmpty() || !schedule.scheduleDetail.value2.isNullOrEmpty()) {

			v.bottomLayout.show()

			if (!schedule.scheduleDetail.value2.isNullOrEmpty()) {
				v.content2.show()
				v.content2.text = schedule.scheduleDetail.value2
			} else v.content2.gone()

			if (!schedule.scheduleDetail.value3.isNullOrEmpty()) {
				v.content3.show()
				v.content3.text = schedule.scheduleDetail.value3
			} else v.content3.gone()

		} else {
			v.bottomLayout.gone()
		}


		// Each bind replaces the listener, so the click always reports the entry currently bound;
		// the box is toggled here and the listener receives only the key, not the new state.
		v.clickLayout.setOnClickListener {
			v.shareItemCheckBox.isChecked = ! v.shareItemCheckBox.isChecked
			listener.itemClick(ShareData(schedule.no, schedule.orderNo))
		}

		checkBox = v.shareItemCheckBox
	}

	/**
	 * Chooses the icon by exact string match; any type not listed, including an empty one, gets
	 * the ticket icon.
	 */
	private fun setImageType(type: String) {
		when (type) {
			"行程" -> {
				v.typeImage.setImageResource(R.mipmap.schedule_hotspot)
			}
			"飯店" -> {
				v.typeImage.setImageResource(R.mipmap.schedule_hotel)
			}
			"自訂" -> {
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
