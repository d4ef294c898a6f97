package tech.velreto.tpdirect.api

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.Wallet
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.PaymentGatewayRoutes
import tech.velreto.tpdirect.GatewayTestSupport

/**
 * Google Pay readiness and the prime of the payment data Google Pay returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TPDGooglePayTest {
    private lateinit var activity: Activity
    private lateinit var gateway: PaymentGatewayRoutes

    @Before
    fun setUp() {
        gateway = GatewayTestSupport.startGateway()
        GatewayTestSupport.setUpSdk(ApplicationProvider.getApplicationContext())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = Wallet.reset()

    private fun googlePay(): TPDGooglePay {
        // The auth method matters: a merchant without one is refused before Google Pay is asked,
        // as the second test shows.
        val merchant = TPDMerchant().apply {
            setSupportedNetworks(arrayOf(TPDCard.CardType.Visa, TPDCard.CardType.JCB))
            setSupportedAuthMethods(arrayOf(TPDCard.AuthMethod.Cryptogram3DS))
            setMerchantName("Valrovio")
        }
        return TPDGooglePay(activity, merchant, TPDConsumer())
    }

    private fun paymentData(): PaymentData {
        // The signed message is serialized to a string inside the token, and the whole token is
        // serialized again into tokenizationData.token. Each layer reaches the SDK as a JSON
        // string, not a nested object.
        val token = JSONObject()
            .put("protocolVersion", "ECv2")
            .put("signature", "sig")
            .put("signedMessage", JSONObject()
                .put("encryptedMessage", "ZW5jcnlwdGVk")
                .put("ephemeralPublicKey", "a2V5")
                .put("tag", "dGFn").toString())
        return PaymentData.fromJson(JSONObject().put("paymentMethodData", JSONObject()
            .put("type", "CARD")
            .put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString())))
            .toString())
    }

    @Test
    fun paymentDataGivesAPrimeWhenGooglePayIsReady() {
        Wallet.setReadyToPay(true)
        var ready: Boolean? = null
        googlePay().isGooglePayAvailable { isReady, _ -> ready = isReady }
        assertTrue(GatewayTestSupport.awaitMain { ready })

        var prime: String? = null
        var lastFour: String? = null
        googlePay().getPrime(paymentData(), { p, cardInfo, _ -> prime = p; lastFour = cardInfo.lastFour }) { status, msg ->
            prime = "failed $status $msg"
        }
        GatewayTestSupport.awaitMain { prime }
        assertEquals("google-pay", gateway.primeOf(prime)?.kind)
        // The card's last four digits come back in the success callback's card info together with
        // the prime.
        assertEquals("1111", lastFour)
    }

    @Test
    fun notReadyByDefaultAndNoPaymentDataNoPrime() {
        var ready: Boolean? = null
        googlePay().isGooglePayAvailable { isReady, _ -> ready = isReady }
        assertFalse(GatewayTestSupport.awaitMain { ready })

        // without auth methods Google Pay cannot be asked at all
        var message: String? = null
        TPDGooglePay(activity, TPDMerchant(), TPDConsumer()).isGooglePayAvailable { _, msg -> message = msg }
        // Checked with no wait, so the empty auth-method refusal is expected during the call
        // itself.
        assertEquals("Auth methods cannot be null or empty.", message)

        var failure: Int? = null
        googlePay().getPrime(null, { _, _, _ -> failure = 0 }) { status, _ -> failure = status }
        // A null payment data is refused at once with 88009, and nothing reaches the gateway.
        assertEquals(88009, failure)
        assertTrue(gateway.primes().isEmpty())
    }
}
