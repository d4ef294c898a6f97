/*
 * Binds a schedule entry to a selectable share row with no picture, showing the title, an optional
 * date, an optional note taken from value1 and the detail title. setResource must run before
 * setData. As in the picture rows, a tap toggles the check box and reports the entry's ShareData
 * key to the listener.
 */
package tw.com.valrovio.ui.schedule.share

import android.content.Context
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleShareCustomBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ShareData

class ShareCustomHolder(private val v: ItemScheduleShareCustomBinding) :
	RecyclerView.ViewHolder(v.root) {

	private lateinit var context: Context
	private lateinit var listener: ScheduleShareAdapterListener
	lateinit var checkBox: CheckBox
		private set

	fun setResource(
		context: Context,
		listener: ScheduleShareAdapterListener
	): ShareCustomHolder {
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

		// Selection is restored from the list on every bind, so a recycled holder does not keep
		// the previous row's check state.
		v.shareItemCheckBox.isChecked =
			selectItemList.contains(ShareData(schedule.no, schedule.orderNo))

		v.title.text = schedule.title

		if (schedule.date.isEmpty()) {
			v.timeInfo.gone()
		} else {
			v.timeInfo.show()
			v.timeInfo.text = schedule.date
		}

		if (!schedule.scheduleDetail.value1.isNullOrEmpty()) {
			v.contentNote.show()
			v.contentNote.text = schedule.scheduleDetail.value1
		} else {
			v.contentNote.gone()
		}

		// This field is always set and never hidden, so a null or empty detail title leaves an
		// empty view in place.
		v.contentTitleCustom.text = schedule.scheduleDetail.title

		// Toggles the box locally, then sends only the entry's key, so the listener has to track
		// the selection state itself.
		v.clickLayout.setOnClickListener {
			v.shareItemCheckBox.isChecked = ! v.shareItemCheckBox.isChecked
			listener.itemClick(ShareData(schedule.no, schedule.orderNo))
		}
		checkBox = v.shareItemCheckBox
	}

	interface ScheduleShareAdapterListener {
		fun itemClick(shareData: ShareData)
	}
}
