package tech.velreto.tpdirect.api

import android.app.Application
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.PaymentGatewayRoutes
import tech.velreto.tpdirect.GatewayTestSupport
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto
import tech.velreto.tpdirect.model.TPDStatus
import java.util.Calendar

/**
 * The merchant sets the SDK up, the payer fills the card form, and TPDCard gets a prime
 * from the gateway over its pinned connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TPDCardTest {
    private lateinit var context: Application
    private lateinit var gateway: PaymentGatewayRoutes

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        gateway = GatewayTestSupport.startGateway()
        GatewayTestSupport.setUpSdk(context)
    }

    private fun form(number: String, expiry: String, ccv: String): TPDForm {
        val form = TPDForm(context)
        val fields = mutableListOf<EditText>()
        // Walks the form depth first in child order and descends only into LinearLayouts. Fields
        // 0, 1 and 2 are therefore the first three EditTexts in that order, which this helper
        // fills with number, expiry and CCV.
        fun collect(group: LinearLayout) {
            for (i in 0 until group.childCount) {
                when (val child = group.getChildAt(i)) {
                    is EditText -> fields.add(child)
                    is LinearLayout -> collect(child)
                }
            }
        }
        collect(form)
        fields[0].setText(number)
        fields[1].setText(expiry)
        fields[2].setText(ccv)
        return form
    }

    /**
     * The two-digit year after the current one, for "MM/YY". A current year ending in 99 gives 0,
     * which formats as "00".
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    @Test
    fun cardFormGivesAPrimeWithTheCardInfo() {
        val form = form("4242424242424242", "12/%02d".format(nextYear), "123")
        // With valid data typed in, the form's status must already allow a prime before any
        // request goes out.
        assertTrue(TPDStatus.getInstance().isCanGetPrime)

        var prime: String? = null
        var info: TPDCardInfoDto? = null
        var failure: String? = null
        TPDCard.setup(form)
            .onSuccessCallback { p, cardInfo, _, _ -> prime = p; info = cardInfo }
            .onFailureCallback { status, msg -> failure = "$status $msg" }
            .getPrime()

        GatewayTestSupport.awaitMain { prime ?: failure }
        assertNotNull("failure: $failure", prime)
        assertEquals("card", gateway.primeOf(prime)!!.kind)
        assertEquals("4242", info!!.lastFour)
        // The card info splits the number 4242424242424242 into its last four digits, 4242, and
        // its first six, 424242.
        assertEquals("424242", info!!.bincode)
    }

    @Test
    fun cardDataIsCheckedBeforeAnyRequest() {
        var failure: Int? = null
        // The last digit is changed from the valid 2 to 1, which breaks the Luhn sum.
        val number = StringBuffer("4242424242424241") // fails the Luhn check
        val card = TPDCard(context, number, StringBuffer("12"), StringBuffer("%02d".format(nextYear)),
            StringBuffer("123"), null, null, null, null)
            .onFailureCallback { status, _ -> failure = status }
        card.createToken("UNKNOWN")

        // Asserted straight after createToken with no looper wait, so the refusal is expected to
        // come synchronously.
        assertEquals(88004, failure)
        // the card data is wiped from the caller's buffer
        assertEquals("", number.toString())
        // No prime was recorded, which shows the gateway was never asked.
        assertTrue(gateway.primes().isEmpty())
    }

    @Test
    fun gatewayRefusesUnknownCardsAndUnknownApps() {
        var failure: Int? = null
        // The first card passes the form's checks, so its refusal with 10003 comes from the
        // gateway; that is why the test waits.
        TPDCard.setup(form("4111111111111111", "12/%02d".format(nextYear), "123"))
            .onFailureCallback { status, _ -> failure = status }
            .onSuccessCallback { _, _, _, _ -> failure = 0 }
            .getPrime()
        assertEquals(10003, GatewayTestSupport.awaitMain { failure })

        // The setup with a key the gateway does not know: the same card is refused
        TPDSetup.initInstance(context, GatewayTestSupport.APP_ID, "app_unknown_key", TPDServerType.Sandbox)
        // Cleared before the second request, so the wait cannot return the 10003 from the first.
        failure = null
        TPDCard.setup(form("4242424242424242", "12/%02d".format(nextYear), "123"))
            .onFailureCallback { status, _ -> failure = status }
            .onSuccessCallback { _, _, _, _ -> failure = 0 }
            .getPrime()
        assertEquals(10001, GatewayTestSupport.awaitMain { failure })
        // Neither refusal left a prime on the gateway.
        assertTrue(gateway.primes().isEmpty())
    }

    @Test
    fun formReportsErrorsAndWithholdsThePrime() {
        // Three faults at once: a number failing Luhn, month 13, and a two-digit CCV. The form
        // reports the CCV as still typing rather than as an error.
        val form = form("4242424242424241", "13/%02d".format(nextYear), "12")
        val status = TPDStatus.getInstance()
        assertEquals(TPDStatus.STATUS_ERROR, status.cardNumberStatus)
        assertEquals(TPDStatus.STATUS_ERROR, status.expirationDateStatus)
        assertEquals(TPDStatus.STATUS_TYPING, status.ccvStatus)
        var called = false
        TPDCard.setup(form).onSuccessCallback { _, _, _, _ -> called = true }
            .onFailureCallback { _, _ -> called = true }.getPrime()
        // A single idle instead of awaitMain, because nothing is supposed to arrive and awaitMain
        // would fail at its timeout.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!called && gateway.primes().isEmpty())
    }
}
