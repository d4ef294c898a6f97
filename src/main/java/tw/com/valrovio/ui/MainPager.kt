/*
 * Hosts the Fragment for one tab inside Compose, picked by index. Each page of the main pager
 * calls this with its page number. An index that matches none of the MainTabPosition constants
 * renders nothing, so extra pages stay blank.
 */
package tw.com.valrovio.ui

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import tw.com.valrovio.ui.home.HomeFragment
import tw.com.valrovio.ui.member.MemberFragment
import tw.com.valrovio.ui.member.promo.MemberPromoFragment
import tw.com.valrovio.ui.notification.NotificationFragment
import tw.com.valrovio.ui.schedule.ScheduleFragment

@Composable
fun MainPager(tabIndex: Int) {
    // One fill-size modifier is shared by every branch, so each Fragment fills the page it is
    // placed in.
    val modifier = Modifier.fillMaxSize()
    // 依據 tabIndex 顯示對應的 Fragment，每個分頁各自保有 FragmentState
    when (tabIndex) {
        // Every Fragment gets Bundle.EMPTY as arguments, so no tab receives setup data from here.
        MainTabPosition.HOME -> AndroidFragment<HomeFragment>(modifier = modifier, arguments = Bundle.EMPTY)
        MainTabPosition.SCHEDULE -> AndroidFragment<ScheduleFragment>(modifier = modifier, arguments = Bundle.EMPTY)
        MainTabPosition.PROMO -> AndroidFragment<MemberPromoFragment>(modifier = modifier, arguments = Bundle.EMPTY)
        MainTabPosition.NOTICE -> AndroidFragment<NotificationFragment>(modifier = modifier, arguments = Bundle.EMPTY)
        MainTabPosition.MEMBER -> AndroidFragment<MemberFragment>(modifier = modifier, arguments = Bundle.EMPTY)
        else -> {}
    }
}
