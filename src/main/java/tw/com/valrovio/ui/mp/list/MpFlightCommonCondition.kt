package tw.com.valrovio.ui.mp.list

/**
 * The common-condition filter chips that the results treat specially: [condition] is the chip's
 * key as the results give it (a segment's transit value, or the low-cost exclusion the results
 * add when low-cost flights are present).
 */
enum class MpFlightCommonCondition(val condition: String) {
    DIRECT_FLIGHT("直飛"),
    EXCLUDE_LCC("排除廉價航空"),
}
