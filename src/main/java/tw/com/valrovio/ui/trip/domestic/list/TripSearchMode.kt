package tw.com.valrovio.ui.trip.domestic.list

/**
 * How a domestic trip list was searched: by keyword, or by place and date for a domestic tour or a
 * high-speed-rail trip. [value] is the server's Search_Value / Travel_Type.
 */
enum class TripSearchMode(val value: String) {
    KEYWORD("Keyword"),
    DOM_TOUR("DomTour"),
    THSR("THSR");

    companion object {
        /** Any value other than "Keyword" or "THSR" is a domestic tour search. */
        fun from(value: String): TripSearchMode = when (value) {
            KEYWORD.value -> KEYWORD
            THSR.value -> THSR
            else -> DOM_TOUR
        }
    }
}
