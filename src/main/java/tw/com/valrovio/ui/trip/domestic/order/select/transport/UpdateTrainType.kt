/*
 * Names four train-update kinds: TIME, PLACE, EARLY and LATER.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

enum class UpdateTrainType {
	TIME,
	PLACE,
	EARLY,
	LATER,
}
