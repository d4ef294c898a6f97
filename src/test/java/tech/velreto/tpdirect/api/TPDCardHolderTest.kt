package tech.velreto.tpdirect.api

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.PaymentGatewayRoutes
import tech.velreto.tpdirect.GatewayTestSupport
import tech.velreto.tpdirect.R

/**
 * The cardholder prime from the cardholder form and the CCV prime of a saved card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TPDCardHolderTest {
    private lateinit var context: Application
    private lateinit var gateway: PaymentGatewayRoutes

    @Before
    fun setUp() {
        // The gateway is started and reset before setUpSdk, so no primes or settings from an
        // earlier test remain.
        context = ApplicationProvider.getApplicationContext()
        gateway = GatewayTestSupport.startGateway()
        GatewayTestSupport.setUpSdk(context)
    }

    @Test
    fun cardholderFormGivesAPrime() {
        val form = TPDCardholderForm(context)
        form.findViewById<EditText>(R.id.tpdCardHolderNameEnEditText)!!.setText("Wang Da Ming")
        form.findViewById<EditText>(R.id.tpdCardHolderEmailEditText)!!.setText("dm.wang@mail.example")
        form.findViewById<EditText>(R.id.tpdCardHolderCountryCodeEditText)!!.setText("886")
        form.findViewById<EditText>(R.id.tpdCardHolderPhoneNumberEditText)!!.setText("912345678")

        var prime: String? = null
        var failure: String? = null
        TPDCardHolder.setup(form)
            .onSuccessCallback { p -> prime = p }
            .onFailureCallback { status, msg -> failure = "$status $msg" }
            .getPrime()

        // The wait ends on whichever callback fires first. On failure prime stays null, and the
        // assertion message then carries the gateway's status and text.
        GatewayTestSupport.awaitMain { prime ?: failure }
        assertNotNull("failure: $failure", prime)
        assertEquals("cardholder", gateway.primeOf(prime)!!.kind)
    }

    @Test
    fun ccvPrimeFollowsTheCardBrand() {
        var result: String? = null
        val listener = object : tech.velreto.tpdirect.model.TPDTaskListener {
            override fun onTaskSuccess(result: org.json.JSONObject, tpdApi: TPDAPIHelper.TPDAPI) {
                // The callback's own parameter is also named result and hides the local variable,
                // so the value goes to the resultOf field instead.
                this@TPDCardHolderTest.apply { resultOf = result.getString("prime") }
            }

            override fun onTaskFailed(status: Int, message: String?, tpdApi: TPDAPIHelper.TPDAPI) {
                this@TPDCardHolderTest.apply { resultOf = "failed $status" }
            }
        }
        // an American Express card needs four digits
        TPDAPIHelper.getCcvPrime(context, GatewayTestSupport.APP_ID, GatewayTestSupport.APP_KEY, "saved-card-key",
            StringBuffer("123"), tech.velreto.tpdirect.constant.TPDConstants.CardType.AMEX, listener)
        // This is checked right after the call with no wait. The test therefore expects the
        // three-digit refusal, 88004, to arrive during getCcvPrime itself.
        assertEquals("failed 88004", resultOf)

        // Cleared so that the wait below cannot return the earlier "failed 88004" at once.
        resultOf = null
        TPDAPIHelper.getCcvPrime(context, GatewayTestSupport.APP_ID, GatewayTestSupport.APP_KEY, "saved-card-key",
            StringBuffer("1234"), tech.velreto.tpdirect.constant.TPDConstants.CardType.AMEX, listener)
        result = GatewayTestSupport.awaitMain { resultOf }
        assertEquals("ccv", gateway.primeOf(result)!!.kind)
    }

    /**
     * Shared by both calls in the test through the listener, so it must be reset between them.
     */
    private var resultOf: String? = null
}
