/*
 * Links a pattern number to a nullable, reassignable trace number.
 */
package tw.com.valrovio.ui.tour_group.list.date

data class TourGroupPatternNo(val patternNo: String, var TraceNo: String?)
