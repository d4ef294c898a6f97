package tw.com.valrovio.ui.tour_group.search

/**
 * 搜尋出發地，目的地
 */
data class TourTypeData(
    var name: String,
    var code: String,
)
