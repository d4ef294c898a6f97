/*
 * Names the main tab indexes and lists each tab's label and icons for the bottom bar. The list
 * order must match the constants, because one index selects both the page and the bar entry.
 */
package tw.com.valrovio.ui

import tw.com.valrovio.R

object MainTabPosition {
    const val HOME = 0
    const val SCHEDULE = 1
    const val PROMO = 2
    const val NOTICE = 3
    const val MEMBER = 4
}

/**
 * Each entry gives a label, a normal icon and a focused icon.
 */
val mainTabs = listOf(
    MainTabUiState(R.string.mainActivity_ah_bottom_home, R.mipmap.home, R.mipmap.home_focus),
    MainTabUiState(R.string.mainActivity_ah_bottom_schedule, R.mipmap.schedule, R.mipmap.schedule_focus),
    MainTabUiState(R.string.mainActivity_ah_bottom_promo, R.mipmap.discount, R.mipmap.discount_focus),
    MainTabUiState(R.string.mainActivity_ah_bottom_notification, R.mipmap.notice, R.mipmap.notice_focus),
    MainTabUiState(R.string.mainActivity_ah_bottom_member, R.mipmap.member, R.mipmap.member_focus),
)
