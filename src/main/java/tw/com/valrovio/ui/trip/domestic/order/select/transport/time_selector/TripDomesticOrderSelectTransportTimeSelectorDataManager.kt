/*
 * Holds the editable state of a train time selection, seeded from a TrainData snapshot, and
 * forwards changes to a Listener. The constructor copies the snapshot into properties, then calls
 * onInit with a rebuilt TrainData. Property initializers bypass the setters, so onInit is the
 * first callback. Afterwards, each setter reports only its own field, while title and dateOption
 * stay fixed.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector

class TripDomesticOrderSelectTransportTimeSelectorDataManager(train: TrainData, private val listener: Listener) {
    /**
     * Serves as both the constructor input and the onInit payload; only timeOption may be null.
     */
    data class TrainData(
        val title: String,
        val dateOption: Option,
        val timeOption: Option?,
        val departurePlaceOption: Option,
        val arrivalPlaceOption: Option,
        val isEarlierEnabled: Boolean,
        val isLaterEnabled: Boolean,
        val checkedDetailKey: String
    )

    data class Option(
        val optionKey: String,
        val optionValue: String
    )

    /**
     * These have no setters and are assigned only in init, so they never trigger a callback.
     */
    val title: String
    val dateOption: Option

    // Each setter stores the value and always notifies the listener.
    var timeOption: Option? = train.timeOption
        set(value) {
            field = value
            listener.onTimeChanged(value)
        }

    var departurePlaceOption: Option = train.departurePlaceOption
        set(value) {
            field = value
            listener.onDeparturePlaceChanged(value)
        }

    var arrivalPlaceOption: Option = train.arrivalPlaceOption
        set(value) {
            field = value
            listener.onArrivalPlaceChanged(value)
        }

    var isEarlierEnabled: Boolean = train.isEarlierEnabled
        set(value) {
            field = value
            listener.onEarlierEnabled(value)
        }

    var isLaterEnabled: Boolean = train.isLaterEnabled
        set(value) {
            field = value
            listener.onLaterEnabled(value)
        }

    var checkedDetailKey: String = train.checkedDetailKey
        set(value) {
            field = value
            listener.onDetailChecked(value)
        }

    init {
        title = train.title
        dateOption = train.dateOption

        // This block follows every property declaration, so each field already holds its snapshot
        // value when it is read here.
        listener.onInit(
            TrainData(
                title,
                dateOption,
                timeOption,
                departurePlaceOption,
                arrivalPlaceOption,
                isEarlierEnabled,
                isLaterEnabled,
                checkedDetailKey
            )
        )
    }

    /**
     * Setters call back even when the new value equals the old one, since they make no comparison.
     */
    interface Listener {
        fun onInit(train: TrainData)
        fun onTimeChanged(option: Option?)
        fun onDeparturePlaceChanged(option: Option)
        fun onArrivalPlaceChanged(option: Option)
        fun onEarlierEnabled(isEnabled: Boolean)
        fun onLaterEnabled(isEnabled: Boolean)
        fun onDetailChecked(key: String)
    }
}
