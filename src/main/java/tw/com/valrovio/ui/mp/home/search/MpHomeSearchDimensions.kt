/*
 * Holds three distinct page index constants, numbered 0 to 2 in order.
 */
package tw.com.valrovio.ui.mp.home.search

object MpHomeSearchDimensions {
    const val ROUND_PAGE = 0
    const val ONE_WAY_PAGE = 1
    const val MULTI_PAGE = 2
}
