package tw.com.valrovio.ui.member.order.detail

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J17: order detail and questions on it. member/Maintain/OrderDetailNew shows the member's order;
 * "contact us" opens the question sheet, whose question Consult/OrderConsultInsert stores on the
 * order, and the server's answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class MemberOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun open(orderNo: String) = Robolectric.buildActivity(
        MemberOrderDetailActivity::class.java,
        MemberOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null, false)
    ).setup().get()

    @Test
    fun theOrderIsShownAndAQuestionOnItIsSent() {
        val activity = open("250301001")
        MainTestSupport.waitFor("the order") {
            MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("陳業務") }
        }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.contact_us))
        // show() commits the sheet on the next pass of the main looper.
        MainTestSupport.waitFor("the sheet to be added") {
            activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet") != null
        }
        val sheet = activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")
            as MemberOrderDetailCustomerServiceBottomSheetFragment
        MainTestSupport.waitFor("the question sheet") { sheet.view != null }
        sheet.requireView().findViewById<EditText>(R.id.message)!!.setText("可以改出發日嗎？")
        sheet.requireView().findViewById<View>(R.id.submit)!!.performClick()
        MainTestSupport.waitFor("the answer") {
            ShadowDialog.getLatestDialog()?.let {
                MainTestSupport.dialogTexts(it).any { t -> t.startsWith("已收到您的問題") }
            } == true
        }
        val asked = StubServer.area(MemberRoutes::class.java).orderQuestions.single()
        assertEquals("250301001", asked.get("Order_No").asString)
        assertEquals("可以改出發日嗎？", asked.get("Consult_Content").asString)
    }

    @Test
    fun anotherMembersOrderIsNotShown() {
        val activity = open("250220004")
        MainTestSupport.waitFor("the refusal") {
            StubServer.requestLog().any { it.contains("/member/Maintain/OrderDetailNew -> 404") }
        }
        MainTestSupport.waitFor("the screen to settle") { true }
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).none { it.contains("王業務") })
    }
}
