/*
 * Status kinds that pick which icon the order status view shows.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

enum class TripDomesticOrderSuccessStatusType {
    SUCCESS, CONFIRM
}
