package tw.com.valrovio.ui.tour_group.home.history

/**
 * 團體旅遊搜尋紀錄
 *
 * @property searchValue 搜尋字串
 */
data class TourRecentSearch(
    var searchValue: String,
    var departure: String,
    var departureCode: String,
    val destination: String,
    val destinationCode: String,
    var startDate: String,
    var endDate: String,
    var productType: String,
    var productTypeCode: String,
    var isSignUp: Boolean,
    var isGuaranteed: Boolean
)
