package tw.com.valrovio.ui.hsr.order.step2

import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * C5: the passengers page of a confirmed train (rail.tourapi.example /Train/Order/PaxInitial)
 * opens with the logged-in member as buyer and one passenger form per ticket.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderFillDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun passengerPageShowsTheBuyer() {
        val train = HsrTicketDetail("Go", "0803", "Standard", "台北", "左營", "2027/01/10", "08:00", "2027/01/10", "09:30", "1:30")
        val request = HsrOrderFillRequest(
            "Hotel", listOf(HsrTicketNos("Adult", 1)), listOf(train), emptyList(),
            "電子票", "ETicket", 0, "", "", "", "", "", "",
        )
        val activity = Robolectric.buildActivity(
            HsrOrderFillDetailActivity::class.java,
            HsrOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request),
        ).setup().get()
        MainTestSupport.waitFor("the buyer") {
            StubServer.requestLog().any { it.contains("/Train/Order/PaxInitial") && it.endsWith("200") } &&
                MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("王小明") }
        }
    }
}
