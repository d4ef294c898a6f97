/*
 * Gson type token holding the full generic type
 * List<TripDomesticOrderSelectDateCalendarRoomTypeData>, which a plain class literal would erase.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import com.google.gson.reflect.TypeToken
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarRoomTypeData

private class CalendarRoomTypeListTypeToken :
    TypeToken<List<TripDomesticOrderSelectDateCalendarRoomTypeData>>()
