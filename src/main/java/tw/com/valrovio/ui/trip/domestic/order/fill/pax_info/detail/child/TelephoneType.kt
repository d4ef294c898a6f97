/*
 * Names the three parts of a telephone field: area code, number and extension.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child

enum class TelephoneType {
    AREA_CODE,
    NUMBER,
    EXTENSION
}
