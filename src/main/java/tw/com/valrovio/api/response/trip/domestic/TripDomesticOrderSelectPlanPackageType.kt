/*
 * Package types. convertPackageType matches each one by exact equality of displayName with the
 * Package_Type string, so these labels must equal what the server sends.
 */
package tw.com.valrovio.api.response.trip.domestic

enum class TripDomesticOrderSelectPlanPackageType constructor(
    val displayName: String
) {
    // 高鐵+飯店
    HSR_HOTEL(displayName = "高鐵+飯店"),

    // 高鐵+租車
    HSR_CAR_RENTAL(displayName = "高鐵+租車"),

    // 高鐵+票券
    HSR_TICKET(displayName = "高鐵+票券"),

    // 高鐵+行程
    HSR_ITINERARY(displayName = "高鐵+行程"),

    // 一日遊
    ONE_DAY_TOUR(displayName = "一日遊"),

    // 多日遊
    MULTI_DAY_TOUR(displayName = "多日遊")
}
