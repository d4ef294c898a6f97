/*
 * Defines the contract for the custom schedule screen. The presenter loads, inserts, modifies and
 * deletes schedules and looks up place autocomplete predictions and place details. The view
 * receives each outcome through a matching callback, and prediction failures have their own
 * message callback.
 */
package tw.com.valrovio.ui.schedule.custom

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.api.response.LocationItem
import tw.com.valrovio.api.response.ScheduleCustomResponse
import tw.com.valrovio.base.BaseView

interface ScheduleCustomContract {

    interface View : BaseView {

        fun showScheduleData(response: ScheduleCustomResponse)

        fun onBindPlaceDetail(response: LocationItem)

        fun onBindAutocompletePredictions(autocompletePredictions: List<AutocompletePrediction>)

        fun onBindAutocompletePredictionsError(message: String)

        /**
         * A successful insert passes back a schedule time string, while modify and delete report
         * success with no data.
         */
        fun onBindInsertResult(scheduleTimeForFirebaseEvent: String)

        fun onModifySuccess()

        fun onDeleteSuccess()

    }

    interface Presenter {

        fun getScheduleData(scheduleId: String)

        fun findAutocompletePredictions(
            placesClient: PlacesClient,
            query: String
        )

        /**
         * Takes only a place id, such as the one an autocomplete row reports when clicked, and
         * answers through onBindPlaceDetail.
         */
        fun getPlaceDetail(placeId: String)

        fun insertSchedule(scheduleInsert: ScheduleInsert)

        fun modifySchedule(modify: ScheduleModify)

        fun deleteSchedule(scheduleDelete: ScheduleDelete)

    }

}
