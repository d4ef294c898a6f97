package tw.com.valrovio.ui.member.login.tourPartner

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity

/**
 * Tour-partner login. A fellow passenger's name, code and order number (auth/pax-token) open
 * that order's detail with a pax token, which OrderDetailNew reads to show the order; a wrong code
 * is refused on the form.
 */
@RunWith(RobolectricTestRunner::class)
class TourPartnerActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun logIn(name: String, code: String, orderNo: String): TourPartnerActivity {
        val activity = Robolectric.buildActivity(
            TourPartnerActivity::class.java, TourPartnerActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        activity.findViewById<EditText>(R.id.partner)!!.setText(name)
        activity.findViewById<EditText>(R.id.code)!!.setText(code)
        activity.findViewById<EditText>(R.id.orderNo)!!.setText(orderNo)
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        return activity
    }

    @Test
    fun aFellowPassengerOpensTheOrder() {
        val activity = logIn("王大明", "P1234", "250301001")
        var next: android.content.Intent? = null
        MainTestSupport.waitFor("the order detail") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(MemberOrderDetailActivity::class.java.name, next!!.component?.className)

        // The detail asks OrderDetailNew with the partner's pax token; no member is logged in.
        val detail = Robolectric.buildActivity(MemberOrderDetailActivity::class.java, next).setup().get()
        MainTestSupport.waitFor("the partner's order") {
            MainTestSupport.viewTexts(detail.window.decorView).any { it.contains("陳業務") }
        }
        assertEquals("訂單編號：250301001", detail.findViewById<TextView>(R.id.orderNoText)!!.text.toString())
        // Contact us is for the member who owns the order, not for a partner.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.contactUs)!!.visibility)
    }

    @Test
    fun aWrongCodeIsRefusedOnTheForm() {
        val activity = logIn("王大明", "WRONG", "250301001")
        val error = activity.findViewById<TextView>(R.id.errorText)!!
        MainTestSupport.waitFor("the refusal") { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals("旅客姓名、代碼或訂單編號錯誤", error.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
