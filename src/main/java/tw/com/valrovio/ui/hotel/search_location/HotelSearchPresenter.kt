/*
 * Turns place searches and hotel keyword searches into view callbacks. Place lookups go through
 * the Places SDK: the user's text gives autocomplete predictions, and a chosen prediction's ID
 * gives coordinates. Hotel searches go through the repository inside coroutines on the given
 * scope. Every path ends in exactly one view callback, either a result or an error.
 */
package tw.com.valrovio.ui.hotel.search_location

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.kotlin.findAutocompletePredictionsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.response.LocationItem
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository

/**
 * Holds no state of its own. Each call starts one independent request and answers only through the
 * view.
 */
class HotelSearchPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HotelSearchContract.View,
    private val repository: IHotelSearchRepository,
) : BasePresenter(), HotelSearchContract.Presenter {
    override fun getPlaceDetail(
        placesClient: PlacesClient,
        placeName: String,
        placeId: String,
        sessionToken: AutocompleteSessionToken
    ) {
        // Only LOCATION is requested, so it is the only field of the returned place that this code
        // reads.
        val placeFields = listOf(Place.Field.LOCATION)
        // Reusing the autocomplete session token ends that Places session with this details fetch.
        val request = FetchPlaceRequest
            .builder(placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val latLng = response.place.location
                // A successful fetch can still lack coordinates. That case goes to the error
                // callback, so the view always gets a response.
                if (latLng != null) {
                    view.onBindPlaceDetail(
                        placeName,
                        LocationItem(
                            latLng.latitude,
                            latLng.longitude
                        )
                    )
                } else
                    view.onBindPlaceDetailError(
                        IllegalStateException("Place detail location is null. placeId=$placeId")
                    )
            }
            .addOnFailureListener { exception ->
                view.onBindPlaceDetailError(exception)
            }
    }

    override fun findAutocompletePredictions(
        placesClient: PlacesClient,
        query: String,
        sessionToken: AutocompleteSessionToken
    ) {
        // The query is passed back in both callbacks, so the view can tell which typed text a late
        // result belongs to.
        placesClient
            .findAutocompletePredictions(
                findAutocompletePredictionsRequest {
                    setQuery(query)
                    setSessionToken(sessionToken)
                }
            )
            .addOnSuccessListener { response ->
                view.onBindAutoCompleteResult(response.autocompletePredictions, query)
            }
            .addOnFailureListener { exception ->
                view.onBindAutoCompleteResultError(exception, query)
            }
    }

    override fun getHotelSearch(keyword: String) {
        // The launch is tied to lifecycleScope, so cancelling that scope abandons the request
        // before any view callback.
        lifecycleScope.launch {
            try {
                val response = repository.getHotelSearch(keyword)
                view.onBindHotelSearchResult(response, keyword)
            } catch (e: Exception) {
                // Failures are not rethrown. They go to the inherited handleException along with
                // the view.
                handleException(view, e)
            }
        }
    }

    override fun getHotelSearchInitial() {
        // Same pattern as getHotelSearch, but with no keyword.
        lifecycleScope.launch {
            try {
                val response = repository.getHotelSearchInitial()
                view.onBindHotelSearchInitial(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
