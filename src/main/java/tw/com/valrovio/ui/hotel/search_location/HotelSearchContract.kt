/*
 * Defines the view and presenter roles for hotel location search. It covers an initial listing, a
 * keyword hotel search, Google Places autocomplete predictions and place-detail lookups, and each
 * request has a matching view callback for its result and, for the Places calls, its error.
 */
package tw.com.valrovio.ui.hotel.search_location

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient

import tw.com.valrovio.api.response.LocationItem
import tw.com.valrovio.api.response.hotel.HotelSearchInitialResponse
import tw.com.valrovio.api.response.hotel.HotelSearchResponse
import tw.com.valrovio.base.BaseView

interface HotelSearchContract {
    interface View : BaseView {
        fun onBindHotelSearchInitial(response: HotelSearchInitialResponse)
        fun onBindHotelSearchResult(response: HotelSearchResponse, keyword: String)

        /**
         * Both autocomplete callbacks pass the query keyword back alongside the predictions or the
         * error.
         */
        fun onBindAutoCompleteResult(response: List<AutocompletePrediction>, keyword: String)
        fun onBindAutoCompleteResultError(e: Exception, keyword: String)

        fun onBindPlaceDetail(placeName: String, locationItem: LocationItem)
        fun onBindPlaceDetailError(e: Exception)
    }

    interface Presenter {
        fun getHotelSearchInitial()
        fun getHotelSearch(keyword: String)

        fun findAutocompletePredictions(placesClient: PlacesClient, query: String, sessionToken: AutocompleteSessionToken)
        /**
         * Takes a session token together with the place id, and the given placeName comes back
         * with the resulting LocationItem in onBindPlaceDetail.
         */
        fun getPlaceDetail(placesClient: PlacesClient, placeName: String, placeId: String, sessionToken: AutocompleteSessionToken)

    }
}
