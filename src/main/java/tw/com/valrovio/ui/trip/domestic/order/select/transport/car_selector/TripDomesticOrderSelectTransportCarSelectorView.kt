/*
 * Provides a FrameLayout that inflates its layout binding and fills a header and a single-selector
 * group from a view-side RentalCar. Clicks on a selector reach the caller's listener together with
 * the header text. Calling update changes the shown text of one option in the group that set
 * filled.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectTransportCarSelectorBinding
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView

class TripDomesticOrderSelectTransportCarSelectorView
	constructor(
		context: Context,
		attrs: AttributeSet? = null,
	) : FrameLayout(context, attrs) {
		// attachToParent is true, so the inflated views become children of this FrameLayout while
		// it is being constructed.
		private val binding: CustomViewTripDomesticOrderSelectTransportCarSelectorBinding =
			CustomViewTripDomesticOrderSelectTransportCarSelectorBinding.inflate(
				LayoutInflater.from(context),
				this,
				true,
			)

		fun set(
			rentalCar: RentalCar,
			listener: Listener,
		) {
			binding.header.setTitle(rentalCar.header)
			binding.singleSelectorGroupView.set(
				rentalCar.optionList,
				object : TripDomesticOrderSelectSingleSelectorView.Listener {
					override fun onSelectorClick(optionKey: String) {
						// The header string is passed as the type argument. This lets one listener
						// shared by several car selector views tell which one was clicked.
						listener.onSelectorClick(rentalCar.header, optionKey)
					}
				},
			)
		}

		fun update(
			optionKey: String,
			selectedOptionText: String?,
		) {
			// selectedOptionText may be null and goes to the group view unchanged.
			binding.singleSelectorGroupView.update(optionKey, selectedOptionText)
		}

		interface Listener {
			fun onSelectorClick(
				type: String,
				rentalCarKey: String,
			)
		}

		// Differs from the data manager's RentalCar: it holds a display header string instead of a
		// KeyValue type, and its option list is read-only.
		data class RentalCar(
			val header: String,
			val optionList: List<TripDomesticOrderSelectSingleSelectorView.Option>,
		)
	}
