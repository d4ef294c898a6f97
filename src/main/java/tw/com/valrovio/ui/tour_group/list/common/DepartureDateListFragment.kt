/*
 * Renders a vertical list of tour departure dates, one inflated row per date, and routes row taps
 * either to the schedule screen or to a host listener. The host calls setListener and setDateList
 * first, and onViewCreated then reads the stored list, mode and preselected tour code and date to
 * build every row. Each row's binding is kept with its date in itemList, so updateSelected can
 * later recolor rows without rebuilding them. A row matching the preselected code and date is
 * highlighted and reported to the listener while the list is built.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateDetail
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentDepartureDateListBinding
import tw.com.valrovio.databinding.ItemTourGroupDepartureDateBinding
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.list.common.DepartureDateMode.SCHEDULE
import tw.com.valrovio.ui.tour_group.list.common.DepartureDateMode.THEME_LIST
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity

class DepartureDateListFragment : BaseFragment() {
	private lateinit var v: FragmentDepartureDateListBinding
	private lateinit var listener: DepartureDateListFragmentListener
	private var dateList: List<TourGroupDepartureDateDetail> = listOf()
	/**
	 * Filled in onViewCreated in dateList order and read by updateSelected, so it only covers rows
	 * from the latest build.
	 */
	private val itemList: MutableList<DateItemMode> = mutableListOf()
	private var mode: DepartureDateMode = THEME_LIST
	/**
	 * Together with tourDate, marks the row to preselect in updateLastSelected; both must match.
	 */
	private var tourCode: String? = null
	private var tourDate: String? = null
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_departure_date_list, container, false).also {
			v = FragmentDepartureDateListBinding.bind(it)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Clearing first keeps rows from doubling when the view is created again for the same
		// fragment.
		itemList.clear()
		v.linearLayout.removeAllViews()
		if (dateList.isNotNullAndNotEmpty()) {
			for (i in dateList) {
				@SuppressLint("InflateParams") val dateViewItem = View.inflate(
					context, R.layout.item_tour_group_departure_date, null
				)
				val dateView = ItemTourGroupDepartureDateBinding.bind(dateViewItem)
				dateView.title.text = i.departureDate
				dateView.totalSeats.text = i.totalSeat
				dateView.salableSeats.text = i.salableSeats
				dateView.standbySeats.text = i.standbySeats.toString()
				dateView.price.text = getString(R.string.money_of_unit) + " " + stringToCurrencyFormat(i.price)
				// The memo shows only when the date is guaranteed and the memo text is non-empty;
				// otherwise it is removed from layout.
				if (i.isGuaranteed && i.guaranteeMemo.isNotEmpty()) {
					dateView.guaranteeMemo.show()
					dateView.guaranteeMemo.text = i.guaranteeMemo
				} else dateView.guaranteeMemo.gone()
				if (i.appProductMark == true) {
					dateView.appProductText.text = i.appProductMemo
					dateView.appSpecify.show()
				} else dateView.appSpecify.gone()
				setState(dateView.state, i.state)
				setIcon(i.itemIcon, dateView.icon)
				setArrowRightImage(dateView.arrowRightImage)
				// May call the listener here, so setListener must run before this view is created
				// whenever a preselected row matches.
				updateLastSelected(i, dateView.clickLayout)
				itemList.add(DateItemMode(dateView, i))
				if (mode == THEME_LIST) {
					dateView.clickLayout.setOnClickListener {
						startActivity(
							TourGroupScheduleActivity.getIntent(
								context(),
								TourGroupScheduleRequest(
									"",
									i.tourCode,
									i.tourDate,
									stringToCurrencyFormat(i.price),
									null,
									null
								),
								"${baseActivity::class.simpleName}::${this@DepartureDateListFragment::class.simpleName} 團體列表依主題"
							)
						)
					}
				} else {
					// In SCHEDULE mode the row's foreground drawable is dropped and taps go to the
					// host rather than opening a new screen.
					dateView.clickLayout.foreground = null
					dateView.clickLayout.setOnClickListener {
						listener.onDateItemClick(i)
					}
				}
				v.linearLayout.addView(dateViewItem)
			}
		}
	}
	
	interface DepartureDateListFragmentListener {
		fun onDateItemClick(dateItem: TourGroupDepartureDateDetail)
	}
	
	fun setListener(listener: DepartureDateListFragmentListener) {
		this.listener = listener
	}
	
	/**
	 * Only stores values; the rows are built from them at the next onViewCreated, not right away.
	 */
	fun setDateList(
		dateList: List<TourGroupDepartureDateDetail>,
		mode: DepartureDateMode,
		selectedTourCode: String?,
		selectedTourDate: String?
	) {
		this.dateList = dateList
		this.mode = mode
		this.tourCode = selectedTourCode
		this.tourDate = selectedTourDate
	}
	
	/**
	 * Compares with equals, highlights every matching row and resets all others to the default
	 * background; the listener is not called.
	 */
	fun updateSelected(dateItem: TourGroupDepartureDateDetail) {
		for (i in itemList) {
			if (dateItem == i.date) {
				i.view.clickLayout.setBackgroundColor(Color.parseColor("#ebe3ff"))
			} else {
				i.view.clickLayout.setBackgroundColor(Color.parseColor("#f8f8fa"))
			}
		}
	}
	
	// Highlights the previously selected date and reports it to the listener
	private fun updateLastSelected(dateItem: TourGroupDepartureDateDetail, clickLayout: LinearLayout) {
		// When no row matches, for example when both selected values are null but every row has a
		// code, the listener is not called during the build.
		if (dateItem.tourCode == tourCode && dateItem.tourDate == tourDate) {
			clickLayout.setBackgroundColor(Color.parseColor("#ebe3ff"))
			listener.onDateItemClick(dateItem)
		} else {
			clickLayout.setBackgroundColor(Color.parseColor("#f8f8fa"))
		}
	}
	
	private fun setArrowRightImage(arrowRightImage: LinearLayout) {
		if (mode == SCHEDULE) {
			arrowRightImage.gone()
		} else {
			arrowRightImage.show()
		}
	}
	
	private fun setState(
		state: TextView, getState: String
	) {
		if (getState.isNotNullAndNotEmpty()) {
			state.show()
			state.text = getState
			// Only the exact state literal here gets the accent color, and any other non-empty
			// state is grey.
			if (getState == "即將開賣") state.setTextColor(Color.parseColor("#00a3e0"))
			else  state.setTextColor(Color.parseColor("#b4b4b4"))
		} else state.gone()
	}
	
	private fun setIcon(
		getIcon: String?, iconLayout: ImageView
	) {
		if (getIcon.isNotNullAndNotEmpty()) {
			// With disk caching off, each build fetches the icon again, and a failed load shows
			// the fallback drawable.
			Glide.with(context()).load(getIcon)
				.apply(
					RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
						.error(R.drawable.vc_boom_fc4c02)
				).into(iconLayout)
			iconLayout.show()
		} else iconLayout.gone()
	}
	
	private fun stringToCurrencyFormat(money: String): String {
		val decimalFormat = DecimalFormat("#,###")
		// The "#,###" pattern groups thousands, so if forceToInt yields 25900 the result is
		// "25,900".
		return decimalFormat.format(money.forceToInt())
	}
}
