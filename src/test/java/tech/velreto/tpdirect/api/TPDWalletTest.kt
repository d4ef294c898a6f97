package tech.velreto.tpdirect.api

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.PaymentGatewayRoutes
import tech.velreto.tpdirect.GatewayTestSupport
import tech.velreto.tpdirect.exception.TPDLinePayException

/**
 * LINE Pay, JKO Pay and Easy Wallet: a prime, the hand-off to the wallet app, and the
 * confirmation when the wallet sends the payer back. The gateway bills: unpaid unless the payer
 * paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TPDWalletTest {
    private lateinit var context: Application
    private lateinit var gateway: PaymentGatewayRoutes

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        gateway = GatewayTestSupport.startGateway()
        GatewayTestSupport.setUpSdk(context)
    }

    private fun install(packageName: String) {
        // Registers the package with Robolectric's package manager, so the wallet's app check
        // finds it installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })
    }

    @Test
    fun linePayPrimeRedirectAndConfirm() {
        install("jp.naver.line.android")
        assertTrue(TPDLinePay.isLinePayAvailable(context))
        val linePay = TPDLinePay(context, "linepaytotravelapp://payment.home")
        var prime: String? = null
        linePay.getPrime({ prime = it }) { status, msg -> prime = "failed $status $msg" }
        GatewayTestSupport.awaitMain { prime }
        assertEquals("line-pay", gateway.primeOf(prime)?.kind)

        // the merchant's server pays by the prime and gets LINE's payment url
        val payment = gateway.createWalletPayment(prime, "ORDER-1")
        linePay.redirectWithUrl("https://sandbox-redirect.pay-gateway.example/line-pay/pay?url_id=${payment.urlId}")
        // redirectWithUrl is expected to have started a VIEW intent on the application context.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)

        // the payer comes back without paying, then after paying
        val back = Uri.parse("linepaytotravelapp://payment.home?url_id=${payment.urlId}&action=confirm")
        assertEquals(PaymentGatewayRoutes.STATUS_UNPAID, confirmLinePay(linePay, back))
        gateway.markPaid(payment.urlId)
        assertEquals(0, confirmLinePay(linePay, back))
    }

    /**
     * A failure is mapped to -1000 minus its code, so 88010 becomes -89010 and cannot equal 0 or a
     * status from the gateway.
     */
    private fun confirmLinePay(linePay: TPDLinePay, uri: Uri): Int {
        var status: Int? = null
        linePay.parseToLinePayResult(context, uri, object : tech.velreto.tpdirect.callback.TPDLinePayResultListener {
            override fun onParseSuccess(result: TPDLinePayResult) { status = result.status }
            override fun onParseFail(s: Int, message: String?) { status = -1000 - s }
        })
        return GatewayTestSupport.awaitMain { status }
    }

    @Test
    fun jkoPayAndEasyWalletPrimeAndConfirm() {
        install("com.jkos.app")
        // Both apps are installed before either wallet asks for a prime.
        install("com.easycard.wallet")
        val jko = TPDJkoPay(context, "https://travel.example/payby/jko")
        var prime: String? = null
        jko.getPrime({ prime = it }) { status, msg -> prime = "failed $status $msg" }
        GatewayTestSupport.awaitMain { prime }
        val payment = gateway.createWalletPayment(prime, "ORDER-2")
        // Marked paid before the parse, so the expected status is 0.
        gateway.markPaid(payment.urlId)
        var status: Int? = null
        jko.parseToJkoPayResult(context, Uri.parse("https://travel.example/payby/jko?url_id=${payment.urlId}"),
            object : tech.velreto.tpdirect.callback.TPDJkoPayResultListener {
                override fun onParseSuccess(result: TPDJkoPayResult) { status = result.status }
                // The failure code is stored as is; any code other than 0 still fails the
                // assertion.
                override fun onParseFail(s: Int, message: String?) { status = s }
            })
        assertEquals(0, GatewayTestSupport.awaitMain { status })

        val easyWallet = TPDEasyWallet(context, "https://travel.example/payby/easywallet")
        prime = null
        easyWallet.getPrime({ prime = it }) { s, msg -> prime = "failed $s $msg" }
        GatewayTestSupport.awaitMain { prime }
        // Easy Wallet is checked only for its prime's kind; no payment is confirmed.
        assertEquals("easy-wallet", gateway.primeOf(prime)?.kind)
    }

    @Test
    fun walletRulesWithoutAppOrReturnData() {
        // no JKO app: refused before any request
        var failure: Int? = null
        TPDJkoPay(context, "https://travel.example/payby/jko").getPrime({ failure = 0 }) { s, _ -> failure = s }
        // Checked with no wait, so the missing JKO app is refused during getPrime.
        assertEquals(88013, failure)

        // a return uri without the gateway's url_id cannot be confirmed
        var parseFail: Int? = null
        TPDLinePay(context, "linepaytotravelapp://payment.home").parseToLinePayResult(context,
            Uri.parse("linepaytotravelapp://payment.home"),
            object : tech.velreto.tpdirect.callback.TPDLinePayResultListener {
                override fun onParseSuccess(result: TPDLinePayResult) { parseFail = 0 }
                override fun onParseFail(s: Int, message: String?) { parseFail = s }
            })
        // A missing url_id is refused locally with 88010, before any request.
        assertEquals(88010, parseFail)

        // an unknown url_id is refused by the gateway
        parseFail = null
        TPDLinePay(context, "linepaytotravelapp://payment.home").parseToLinePayResult(context,
            Uri.parse("linepaytotravelapp://payment.home?url_id=forged"),
            object : tech.velreto.tpdirect.callback.TPDLinePayResultListener {
                override fun onParseSuccess(result: TPDLinePayResult) { parseFail = 0 }
                override fun onParseFail(s: Int, message: String?) { parseFail = s }
            })
        // This uri does carry a url_id, so it reaches the gateway, which refuses the unknown id
        // with 10005.
        assertEquals(10005, GatewayTestSupport.awaitMain { parseFail })

        // an app uri without a host cannot bring the payer back
        try {
            TPDLinePay(context, "linepaytotravelapp")
            // Reached only if the constructor accepts the uri. The catch below handles only
            // TPDLinePayException, so this AssertionError fails the test.
            throw AssertionError("accepted a uri without a host")
        } catch (expected: TPDLinePayException) {
        }
        // None of the refusals above left a prime on the gateway.
        assertTrue(gateway.primes().isEmpty())
    }
}
