/*
 * Connects the schedule screen's view to its repositories. Each request method returns at once and
 * reports its outcome later through a view callback. Repository calls run as coroutines in the
 * given lifecycle scope, and any exception they throw goes to handleException with the view
 * instead of to the caller. Place search works in two ways: autocomplete predictions come from the
 * Places SDK through task listeners, and place details come from the Google API repository by
 * place ID.
 */
package tw.com.valrovio.ui.schedule.custom

import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.kotlin.findAutocompletePredictionsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IGoogleApiRepository
import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository
import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository

class ScheduleCustomPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: ScheduleCustomContract.View,
    private val scheduleModifyRepository: IScheduleModifyRepository,
    private val scheduleInsertRepository: IScheduleInsertRepository,
    private val googleApiRepository: IGoogleApiRepository
) : BasePresenter(), ScheduleCustomContract.Presenter {
    override fun getPlaceDetail(placeId: String) {
        lifecycleScope.launch {
            try {
                val result = googleApiRepository.getPlaceDetail(placeId)
                // Any status other than "OK" is dropped without a view callback or an error.
                if (result.status == "OK") {
                    // If geometry is null, the `!!` throws, and the catch below passes that
                    // exception to handleException.
                    view.onBindPlaceDetail(result.geometry!!.location.locationItem)
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun findAutocompletePredictions(placesClient: PlacesClient, query: String) {
        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request = findAutocompletePredictionsRequest {
            setQuery(query)
            build()
        }
        // This is callback-based rather than a coroutine, so failures reach
        // onBindAutocompletePredictionsError as the exception's string form, not handleException.
        // Play services task listeners added without an executor run on the main thread.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
            val autocompletePredictions = response.getAutocompletePredictions()
            val bindData = autocompletePredictions
            view.onBindAutocompletePredictions(bindData)
        }.addOnFailureListener { exception: Exception ->
            view.onBindAutocompletePredictionsError("$exception")
        }
    }

    override fun insertSchedule(scheduleInsert: ScheduleInsert) {
        lifecycleScope.launch {
            try {
                scheduleInsertRepository.insertSchedule(scheduleInsert)
                // The time passed to the view comes from the request object, not from the
                // repository's reply.
                view.onBindInsertResult(scheduleInsert.scheduleTime)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getScheduleData(scheduleId: String) {
        lifecycleScope.launch {
            try {
                val result = scheduleModifyRepository.getScheduleDetail(scheduleId)
                view.showScheduleData(result)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun modifySchedule(modify: ScheduleModify) {
        lifecycleScope.launch {
            try {
                scheduleModifyRepository.modifySchedule(modify)
                // Reached only if modifySchedule returns without throwing, so the view is never
                // told of success after a failed call.
                view.onModifySuccess()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun deleteSchedule(scheduleDelete: ScheduleDelete) {
        lifecycleScope.launch {
            try {
                scheduleModifyRepository.deleteSchedule(scheduleDelete)
                view.onDeleteSuccess()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

}
