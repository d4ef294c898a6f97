/*
 * Lists the three search journey kinds, each pairing a display label with a journey type string.
 */
package tw.com.valrovio.ui.mp.home

/**
 * MP搜尋
 */
enum class MpSearchType(
    val text: String,
    val journeyType: String
) {
    ONE_WAY(
        text = "單程",
        journeyType = "單程"
    ),
    ROUND(
        text = "來回",
        journeyType = "來回"
    ),
    MULTI(
        text = "多段行程",
        journeyType = "雙程"
    )

}
