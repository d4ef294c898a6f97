package tw.com.valrovio.ui.hsr.order.detail

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrOrderInsertPassenger
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.repository.hsr.HsrOrderFillRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * C5/C6: the passengers' order (rail.tourapi.example /Train/Order/OrderInsert) refuses a wrong ID
 * number; a good one is placed, and the rail order page (member.tourapi.example
 * /member/Maintain/OrderDetailNew) shows its train and passenger.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
    }

    private fun order(idNumber: String) = HsrOrderInsertRequest(
        "Hotel",
        listOf(HsrTicketNos("Adult", 1)),
        listOf(HsrTicketDetail("Go", "0603", "Standard", "台北", "左營", "2027/01/10", "08:00", "2027/01/10", "09:48", "1:48")),
        emptyList(),
        listOf(HsrOrderInsertPassenger("1", "Adult", "王小明", "1990/01/01", "身分證", idNumber)),
        "電子票券", "E", 0, "", "", "", "", "", "",
    )

    @Test
    fun wrongIdIsRefusedAndAPlacedOrderShowsItsTrain() {
        val repository = HsrOrderFillRepository(NetworkService.hsrOrderFillApi)
        val refused = runBlocking { repository.checkHsrOrderData(order("A12345")) }
        assertTrue(refused.orderDetail.errorData.isError)

        val placed = runBlocking { repository.checkHsrOrderData(order("A123456789")) }
        assertFalse(placed.orderDetail.errorData.isError)
        val orderNo = placed.orderDetail.orderNo

        val activity = Robolectric.buildActivity(
            HsrOrderDetailActivity::class.java,
            HsrOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null),
        ).setup().get()
        MainTestSupport.waitFor("the rail order") {
            MainTestSupport.viewTexts(activity.window.decorView).let { shown ->
                shown.any { it.contains("王小明") } && shown.any { it.contains("0603") }
            }
        }
        assertEquals(1, StubServer.requestLog().count { it.contains("/member/Maintain/OrderDetailNew") && it.endsWith("200") })
    }
}
