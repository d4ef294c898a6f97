package tw.com.valrovio.ui

/**
 * Contiguous pager page indices 0 to 4, matching the order of tabs.
 */
object MainTabPosition {
    const val HOME = 0
    const val SCHEDULE = 1
    const val PROMO = 2
    const val NOTICE = 3
    const val MEMBER = 4
}
