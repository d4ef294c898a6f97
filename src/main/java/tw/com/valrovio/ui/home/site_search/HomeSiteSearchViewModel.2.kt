package tw.com.valrovio.ui.home.site_search

import tw.com.valrovio.api.response.home.HomeAutoCompleteCity
import tw.com.valrovio.api.response.home.HomeAutoCompleteHotel
import tw.com.valrovio.api.response.home.HomeAutoCompleteLocation
import tw.com.valrovio.api.response.home.HomeAutoCompleteResponse
import tw.com.valrovio.api.response.home.HomeAutoCompleteSight

/**
 * Matches what toUiState yields when every list in the response is null.
 */
private fun emptyAutoCompleteList(): HomeAutoCompleteListUiState = HomeAutoCompleteListUiState(
    sightList = emptyList(),
    cityList = emptyList(),
    locationList = emptyList(),
    hotelList = emptyList(),
)

/**
 * A null category list in the response becomes an empty list, so the UI state never holds null
 * lists; each list keeps the response's order.
 */
private fun HomeAutoCompleteResponse.toUiState(): HomeAutoCompleteListUiState =
    HomeAutoCompleteListUiState(
        sightList = sightList?.map { it.toItem() } ?: emptyList(),
        cityList = cityList?.map { it.toItem() } ?: emptyList(),
        locationList = locationList?.map { it.toItem() } ?: emptyList(),
        hotelList = hotelList?.map { it.toItem() } ?: emptyList(),
    )

/**
 * Each toItem copies fields one to one, without changing any value.
 */
private fun HomeAutoCompleteSight.toItem(): HomeAutoCompleteSightUi =
    HomeAutoCompleteSightUi(
        title = title,
        sightNo = sightNo,
        cityCode = cityCode,
    )

private fun HomeAutoCompleteCity.toItem(): HomeAutoCompleteCityUi =
    HomeAutoCompleteCityUi(
        title = title,
        cityCode = cityCode,
    )

private fun HomeAutoCompleteLocation.toItem(): HomeAutoCompleteLocationUi =
    HomeAutoCompleteLocationUi(
        title = title,
        cityCode = cityCode,
        locationNo = locationNo,
    )

private fun HomeAutoCompleteHotel.toItem(): HomeAutoCompleteHotelUi =
    HomeAutoCompleteHotelUi(
        title = title,
        cityCode = cityCode,
        hotelNo = hotelNo,
    )
