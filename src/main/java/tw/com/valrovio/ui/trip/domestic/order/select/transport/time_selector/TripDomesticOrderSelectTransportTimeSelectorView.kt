/*
 * A custom LinearLayout that shows a train time picker: a header with title, date and optional
 * time, departure and arrival places, earlier and later buttons, and a list of train rows that act
 * as radio buttons. The caller fills a TrainViewData and passes it to init, which runs each
 * setter, turns loading off, builds the rows, checks the selected key and wires clicks to the
 * Listener. Later changes go through the single setters. A row can only be checked after setDetail
 * has put it in radioViewMap. Clicks that happen before setListener are ignored.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.ui.common.TrainRadioView

class TripDomesticOrderSelectTransportTimeSelectorView(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Passed to init as one snapshot. A null time hides the time view. If selectedDetailKey
     * matches no key in detailList, every row is left unchecked.
     */
    data class TrainViewData(
        val title: String,
        val date: String,
        val time: String?,
        val isPlaceVisible: Boolean,
        val departurePlace: String,
        val isDeparturePlaceSelectable: Boolean,
        val arrivalPlace: String,
        val isArrivalPlaceSelectable: Boolean,
        val isMoreVisible: Boolean,
        val isEarlierEnabled: Boolean,
        val isLaterEnabled: Boolean,
        val selectedDetailKey: String,
        val detailList: List<TrainDetail>
    )

    /**
     * An empty title, subtitle or description skips the matching TrainRadioView setter. The time
     * is skipped unless both times are non-empty. key names the row in radioViewMap and is passed
     * back through onRadioButtonClick.
     */
    data class TrainDetail(
        val key: String,
        val title: String,
        val subtitle: String,
        val departureTime: String,
        val arrivalTime: String,
        val description: String,
        val isDescriptionIconVisible: Boolean
    )

    /**
     * These only report clicks; the view changes nothing itself. For example, after
     * onRadioButtonClick the caller must call checkRadioButton to move the check mark.
     */
    interface Listener {
        fun onDeparturePlaceSelectorClick()
        fun onArrivalPlaceSelectorClick()
        fun onDepartureTimeSelectorClick()
        fun onEarlierButtonClick()
        fun onLaterButtonClick()
        fun onRadioButtonClick(key: String)
    }

    /**
     * attachToRoot is true, so the inflated layout's children are added straight into this
     * LinearLayout.
     */
    private val binding = CustomViewTripDomesticOrderSelectTransportTimeSelectorBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var listener: Listener? = null
    /**
     * Maps each row's key to its view. If two rows share a key, the later one replaces the earlier
     * in the map, though both stay on screen.
     */
    private val radioViewMap = mutableMapOf<String, TrainRadioView>()
    /**
     * Click listeners are set after the state setters. Calling init again rebuilds the rows and
     * sets the listeners anew.
     */
    fun init(viewData: TrainViewData) {
        binding.title.text = viewData.title
        binding.date.text = viewData.date
        setTime(viewData.time)
        setPlaceVisibility(viewData.isPlaceVisible)
        setDeparturePlace(viewData.departurePlace)
        setDeparturePlaceSelectable(viewData.isDeparturePlaceSelectable)
        setArrivalPlace(viewData.arrivalPlace)
        setArrivalPlaceSelectable(viewData.isArrivalPlaceSelectable)
        setMoreVisibility(viewData.isMoreVisible)
        setEarlierEnabled(viewData.isEarlierEnabled)
        setLaterEnabled(viewData.isLaterEnabled)
        // Starts out not loading, so the shimmer is hidden and the controls respond.
        setLoadingProgress(false)
        setDetail(viewData.detailList)
        checkRadioButton(viewData.selectedDetailKey)
        binding.apply {
            departurePlaceSelector.setOnClickListener {
                listener?.onDeparturePlaceSelectorClick()
            }
            arrivalPlaceSelector.setOnClickListener {
                listener?.onArrivalPlaceSelectorClick()
            }
            time.setOnClickListener {
                listener?.onDepartureTimeSelectorClick()
            }
            earlier.setOnClickListener {
                listener?.onEarlierButtonClick()
            }
            later.setOnClickListener {
                listener?.onLaterButtonClick()
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is
     * already inflated here.
     */
    init {
        // Animate size changes of the detail section
        binding.detailLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setTime(text: String?) {
        binding.time.apply {
            setIsShow(text != null)
            binding.time.setText(text)
        }
    }

    /**
     * Shows exactly one of the two views: the tappable selector when selectable, otherwise the
     * plain text.
     */
    fun setDeparturePlaceSelectable(isSelectable: Boolean) {
        binding.departurePlaceSelector.setIsShow(isSelectable)
        binding.departurePlaceText.setIsShow(!isSelectable)
    }

    fun setArrivalPlaceSelectable(isSelectable: Boolean) {
        binding.arrivalPlaceSelector.setIsShow(isSelectable)
        binding.arrivalPlaceText.setIsShow(!isSelectable)
    }

    fun setMoreVisibility(isVisible: Boolean) {
        binding.more.setIsShow(isVisible)
    }

    fun setEarlierEnabled(isEnabled: Boolean) {
        binding.earlier.isEnabled = isEnabled
    }

    fun setLaterEnabled(isEnabled: Boolean) {
        binding.later.isEnabled = isEnabled
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPlaceVisibility(isVisible: Boolean) {
        binding.place.setIsShow(isVisible)
    }

    /**
     * Both views get the text, so a later change in selectability shows the right value without
     * setting it again.
     */
    fun setDeparturePlace(text: String) {
        binding.departurePlaceSelector.setText(text)
        binding.departurePlaceText.text = text
    }

    fun setArrivalPlace(text: String) {
        binding.arrivalPlaceSelector.setText(text)
        binding.arrivalPlaceText.text = text
    }

    /**
     * The list and the map are cleared first, so repeated calls don't duplicate rows. New rows
     * start unchecked, so call checkRadioButton afterwards.
     */
    fun setDetail(detailList: List<TrainDetail>) {
        binding.detailList.removeAllViews()
        radioViewMap.clear()
        for (detail in detailList) {
            val radioView = TrainRadioView(context)
            val hasTitle = detail.title.isNotEmpty()
            val hasTime = detail.departureTime.isNotEmpty() && detail.arrivalTime.isNotEmpty()
            val hasSubtitle = detail.subtitle.isNotEmpty()
            val hasDescription = detail.description.isNotEmpty()
            val descriptionIconVisible = detail.isDescriptionIconVisible
            if (hasTitle) {
                radioView.setText(detail.title)
            }
            if (hasTime) {
                radioView.setTime(detail.departureTime, detail.arrivalTime)
            }
            if (hasSubtitle) {
                radioView.setHint(detail.subtitle)
            }
            if (hasDescription) {
                radioView.setRemark(detail.description)
            }
            // Always applied, unlike the text fields, so a false value hides the icon.
            radioView.setClockIsShow(descriptionIconVisible)

            radioViewMap[detail.key] = radioView
            radioViewMap[detail.key]?.setOnClickListener {
                listener?.onRadioButtonClick(detail.key)
            }
            binding.detailList.addView(radioView)
        }
    }

    /**
     * Earlier and later are only made non-clickable, so the enabled state from setEarlierEnabled
     * and setLaterEnabled is left as it was. The place selectors and time are disabled outright.
     */
    fun setLoadingProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.detailShimmerLayout.showShimmer(true)
        } else {
            binding.detailShimmerLayout.hideShimmer()
        }
        binding.departurePlaceSelector.isEnabled = !isLoading
        binding.arrivalPlaceSelector.isEnabled = !isLoading
        binding.earlier.isClickable = !isLoading
        binding.later.isClickable = !isLoading
        binding.time.isEnabled = !isLoading
    }

    /**
     * Checks the row whose key equals key and unchecks all others. An unknown key unchecks every
     * row.
     */
    fun checkRadioButton(key: String) {
        radioViewMap.forEach { (k, radioView) ->
            radioView.setChecked(k == key)
        }
    }
}
