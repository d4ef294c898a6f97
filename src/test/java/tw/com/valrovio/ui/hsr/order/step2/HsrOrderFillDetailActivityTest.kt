package tw.com.valrovio.ui.hsr.order.step2

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.HsrRoutes
import stubs.server.Json
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath

/**
 * The passengers page of the confirmed round trip (rail.tourapi.example /Train/Order/PaxInitial)
 * opens with the logged-in member as buyer and one form per ticket; filled in, the order
 * (/Train/Order/OrderInsert) is placed with both trains, the three passengers and the store, and
 * the success page shows its NT$6,750. An ID number of the wrong form is shown on its passenger's
 * form and places nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderFillDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun passengersOfTheRoundTripArePlacedAsOneOrder() {
        val fill = HsrPath.fill()
        assertEquals("王小明", fill.requireViewById<TextView>(R.id.userName).text.toString())
        assertEquals(3, HsrPath.passengerForms(fill).childCount)

        HsrPath.fillPassengers(fill)
        val success = HsrPath.placeOrder(fill)
        assertTrue(MainTestSupport.viewTexts(success.window.decorView).contains("6,750"))

        val order = StubServer.area(HsrRoutes::class.java).orders.values.single()
        assertEquals(listOf("0803", "1304"), Json.array(order.get("Thsr_List")).map { Json.str(it.asJsonObject, "Thsr_No") })
        assertEquals(listOf("王小明", "王美麗", "王小寶"), Json.array(order.get("TicketPax_List")).map { Json.str(it.asJsonObject, "Pax_Name") })
        assertEquals(listOf("Store", "101"), listOf(Json.str(order, "Delivery_Value"), Json.str(order, "Store_Code")))
    }

    @Test
    fun aWrongIdNumberIsShownOnItsForm() {
        val fill = HsrPath.fill()
        HsrPath.fillPassengers(fill, listOf("A287654321", "B12345"))
        fill.requireViewById<View>(R.id.nextStep).performClick()
        val child = HsrPath.passengerForms(fill).getChildAt(2).requireViewById<TextInputLayout>(R.id.passengerDocumentNumberError)
        MainTestSupport.waitFor("the refusal") { child.error != null }
        assertEquals("請輸入正確的證件號碼", child.error.toString())
        assertNull(shadowOf(fill).peekNextStartedActivity())
        assertTrue(StubServer.area(HsrRoutes::class.java).orders.isEmpty())
    }

    @Test
    fun aGuestOpensTheEmptyFrequentTravellerSheet() {
        // Not logged in: the passengers page has no frequent travellers to offer.
        PreferenceManager.logout()
        val form = HsrPath.passengerForms(HsrPath.fill()).getChildAt(0)
        form.requireViewById<View>(R.id.usuallyPassenger).performClick()
        ShadowLooper.idleMainLooper()
        // The sheet opens under the form's title, with no one to pick.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(listOf(form.requireViewById<TextView>(R.id.title).text.toString()), MainTestSupport.dialogTexts(sheet))
    }
}
