/*
 * Holds one tour search's criteria: departure and destination places, an optional date range and
 * two boolean filters.
 */
package tw.com.valrovio.ui.tour_group.search

import java.util.Date

/**
 * Every field is a var, so criteria can be changed in place after construction.
 */
data class TourSearchDataDetail(
    var departure: TourTypeData, // 出發地
    var destination: TourTypeData, // 目的地
    var departureStartDate: Date?, // 出發日期(起)
    var departureEndDate: Date?, // 出發日期(迄)
    var isAbleToOrder: Boolean, // 可預訂
    var isTourGuaranteed: Boolean, // 保證出團
)
