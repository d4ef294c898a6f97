/*
 * Holds the values shown for one tour-group departure in the date list, mostly preformatted
 * strings, many nullable.
 */
package tw.com.valrovio.ui.tour_group.list.date

/**
 * Equality and copy use every constructor field; only the trace, region, line and city fields are
 * var and can change in place.
 */
data class TourGroupDateListProduct(
    val monthTitle: String?,
    val tourCode: String,
    val tourName: String,
    val tourDate: String,
    val patternNo: String,
    val subtitle: String,
    val detailText: String,
    val price: String,
    val totalSeats: Int?,
    val salableSeats: String,
    val standbySeats: Int?,
    val salesStatus: String,
    var isTrace: Boolean?,
    var traceNo: String?,
    val appProductMark: Boolean?,
    val appProductMemo: String?,
    var regionCodeAndName: String?,
    var lineCodeAndName: String?,
    var departureCity: String?,
    val itemBrand: String?,
    val itemCategory: String?,
    val itemType: String?,
    val currency: String?,
    val isGuaranteed: Boolean?,
    val guaranteeMemo: String?,
)
