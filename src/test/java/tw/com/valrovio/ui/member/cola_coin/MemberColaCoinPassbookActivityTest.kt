/*
 * Checks the coin passbook twice, each time as the member logged in before the test. First it is
 * opened directly: the test waits for the seeded lines and then taps the bar's back arrow. Then
 * bookHotelRoom spends 400 coins, the main screen is launched, and the coin figure on the home tab
 * is tapped to open the passbook. There the booking's spend line is checked against the line the
 * server recorded.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.HomeFragment
import tw.com.valrovio.ui.member.MemberTestSupport

/**
 * The coin passbook lists the member's lines (Member/CoinList), newest first. Coins spent on a
 * booking come off the one balance that the home tab (Member/GetCoins) and the passbook show.
 */
@RunWith(RobolectricTestRunner::class)
class MemberColaCoinPassbookActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The member calls then carry a token that the server itself issued for that same member
        // number.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun thePassbookListsTheMembersLines() {
        val activity = Robolectric.buildActivity(
            MemberColaCoinPassbookActivity::class.java,
            MemberColaCoinPassbookActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the passbook lines") {
            // Only one line is waited for; the other two are checked on a single snapshot taken
            // after it, so all three must be bound by the time this one shows.
            MainTestSupport.viewTexts(activity.window.decorView).contains("花蓮住宿回饋")
        }
        val shown = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("台北一日遊折抵", "台北一日遊回饋")))
        // The bar's back arrow leaves the passbook.
        MainTestSupport.layOut(activity)
        // The tap goes to navigationLayout inside the bar view, once layOut has given the views
        // their sizes.
        MainTestSupport.tap(activity.requireViewById<View>(R.id.bar).requireViewById(R.id.navigationLayout))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun coinsSpentOnAHotelBookingComeOffTheHomeTabAndThePassbook() {
        MemberTestSupport.bookHotelRoom(coins = 400)
        // Set before launching, so the main screen starts with the introduction marked as seen for
        // version code 202 and the server's automatic bulletin turned off.
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
        StubServer.setAutoBulletin(false)
        val main = MainTestSupport.launchToMain().get()
        // 400 of M000001's 1,200 coins went to the room.
        MainTestSupport.waitWithClock("the member's coins on the home tab") {
            // Each poll lays out the home fragment's view so its Compose texts can be read; the
            // fragment may not exist yet on early polls, hence the safe calls.
            main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }?.view?.let(MainTestSupport::layoutCompose)
            "800" in MainTestSupport.composeTexts(main)
        }
        // Tapping the coin figure is the way from home to the passbook; startedNext then builds
        // the passbook from the intent the main screen fired.
        MainTestSupport.clickComposeText(main, "800")
        val passbook = MemberTestSupport.startedNext(main, MemberColaCoinPassbookActivity::class.java)
        MainTestSupport.waitFor("the booking's line") {
            MainTestSupport.viewTexts(passbook.window.decorView).contains("台北信義晴空飯店折抵")
        }
        val shown = MainTestSupport.viewTexts(passbook.window.decorView)
        // -400 is the signed amount of this booking's spend, matching coins = 400 above, and 800
        // is the balance left.
        assertTrue(shown.toString(), shown.containsAll(listOf("800", "使用", "-400")))
        // The line's date as the passbook writes it, not the stand-in's date-time as it came.
        val spent = LocalDateTime.parse(StubServer.area(MemberRoutes::class.java).coinLines.last().get("Order_Date").asString)
        assertTrue(shown.toString(), shown.contains(spent.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))))
    }
}
