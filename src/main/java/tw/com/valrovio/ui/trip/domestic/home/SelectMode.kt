package tw.com.valrovio.ui.trip.domestic.home

/**
 * Per the comments: departure place, trip length, high-speed-rail plan.
 */
enum class SelectMode {
    DEPARTURE, // 出發地
    TRAVEL_DAY, // 旅行天數
    HSR_TYPE // 高鐵方案
}
