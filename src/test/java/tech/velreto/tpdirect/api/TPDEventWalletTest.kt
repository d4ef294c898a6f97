package tech.velreto.tpdirect.api

import android.app.Application
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.PaymentGatewayRoutes
import tech.velreto.tpdirect.GatewayTestSupport
import tech.velreto.tpdirect.api.aftee.TPDAftee
import tech.velreto.tpdirect.api.atomepay.TPDAtomePay
import tech.velreto.tpdirect.api.gogopay.TPDGogoPay
import tech.velreto.tpdirect.api.ipassmoney.TPDIpassMoney
import tech.velreto.tpdirect.api.ipassmoney.TPDIpassMoneyResult
import tech.velreto.tpdirect.api.oppay.TPDOpPay
import tech.velreto.tpdirect.api.pluspay.TPDPlusPay
import tech.velreto.tpdirect.api.pluspay.TPDPlusPayResult
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlusResult
import tech.velreto.tpdirect.callback.TPDAtomePayResultListener
import tech.velreto.tpdirect.callback.TPDIpassMoneyResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tech.velreto.tpdirect.callback.TPDPlusPayResultListener
import tech.velreto.tpdirect.utils.eventbus.EventBus

/**
 * The wallets whose outcomes travel on the SDK's event bus (PX Pay Plus, iPass Money,
 * Plus Pay, Aftee, GoGoPay, OpPay, Atome): a prime each, and the confirmation of the payment the
 * wallet returns from, unpaid unless the payer paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TPDEventWalletTest {
    private lateinit var context: Application
    private lateinit var gateway: PaymentGatewayRoutes

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        gateway = GatewayTestSupport.startGateway()
        GatewayTestSupport.setUpSdk(context)
    }

    /**
     * Adapts each wallet's getPrime to one shape. A failure is stored as "failed status msg" so
     * the wait ends instead of timing out, and the text then shows up in the failing kind
     * assertion.
     */
    private fun primeOf(start: ((String) -> Unit, (Int, String?) -> Unit) -> Unit): String {
        var prime: String? = null
        start({ prime = it }) { status, msg -> prime = "failed $status $msg" }
        return GatewayTestSupport.awaitMain { prime }
    }

    @Test
    fun pxPayPlusPrimeAndConfirm() {
        val px = TPDPXPayPlus(context, "https://travel.example/payby/pxpayplus")
        val prime = primeOf { ok, fail -> px.getPrime({ ok(it) }) { s, m -> fail(s, m) } }
        assertEquals("px-pay-plus", gateway.primeOf(prime)?.kind)
        val payment = gateway.createWalletPayment(prime, "ORDER-PX")
        // The return uri carries the gateway's url_id, which the parse sends back to the gateway
        // to look up the payment.
        val back = Uri.parse("https://travel.example/payby/pxpayplus?url_id=${payment.urlId}&action=pay")
        // Every call to confirm makes a new parse of the same uri. A failure code is negated, so
        // 88010 becomes -88010 and cannot be taken for the paid status 0.
        fun confirm(): Int {
            var status: Int? = null
            px.parseToPXPayPlusResult(context, back, object : TPDPXPayPlusResultListener {
                override fun onParseFail(s: Int, message: String?) { status = -s }
                override fun onParseSuccess(result: TPDPXPayPlusResult) { status = result.status }
            })
            return GatewayTestSupport.awaitMain { status }
        }
        // Checked before markPaid, so the gateway still reports the payment as unpaid.
        assertEquals(PaymentGatewayRoutes.STATUS_UNPAID, confirm())
        gateway.markPaid(payment.urlId)
        assertEquals(0, confirm())
    }

    @Test
    fun ipassMoneyPrimeAndConfirm() {
        val ipass = TPDIpassMoney(context, "https://travel.example/payby/ipass")
        val prime = primeOf { ok, fail -> ipass.getPrime({ ok(it) }) { s, m -> fail(s, m) } }
        // This test has no markPaid. The paid status 0 expected below relies on this flag being
        // set before the payment is created.
        gateway.setPayerPays(true)
        val payment = gateway.createWalletPayment(prime, "ORDER-IPASS")
        var status: Int? = null
        ipass.parseToIpassMoneyResult(context, Uri.parse("https://travel.example/payby/ipass?url_id=${payment.urlId}"),
            object : TPDIpassMoneyResultListener {
                override fun onParseFail(s: Int, message: String?) { status = -s }
                override fun onParseSuccess(result: TPDIpassMoneyResult) { status = result.status }
            })
        assertEquals(0, GatewayTestSupport.awaitMain { status })
        // The kind is checked after confirmation; the prime's record on the gateway is the same
        // one used for the payment.
        assertEquals("ipass-money", gateway.primeOf(prime)?.kind)
    }

    @Test
    fun plusPayNeedsItsAppThenGivesAPrimeAndConfirms() {
        val plusPay = TPDPlusPay(context, "travelapp://travel.example/payby/pluspay")
        var failure: Int? = null
        // No Plus Pay app is installed yet, so getPrime fails with 88026.
        plusPay.getPrime({ failure = 0 }) { s, _ -> failure = s }
        assertEquals(88026, GatewayTestSupport.awaitMain { failure })

        // Both the deprecated versionCode and longVersionCode are set to 2, so the installed
        // version reads 2 through either field.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "tw.com.pluspay.vendor.uat"
            @Suppress("DEPRECATION")
            versionCode = 2
            longVersionCode = 2
        })
        val prime = primeOf { ok, fail -> plusPay.getPrime({ ok(it) }) { s, m -> fail(s, m) } }
        assertEquals("plus-pay", gateway.primeOf(prime)?.kind)
        val payment = gateway.createWalletPayment(prime, "ORDER-PLUS")
        var status: Int? = null
        plusPay.parseToPlusPayResult(context, Uri.parse("travelapp://travel.example/payby/pluspay?url_id=${payment.urlId}"),
            object : TPDPlusPayResultListener {
                override fun onParseFail(s: Int, message: String?) { status = -s }
                override fun onParseSuccess(result: TPDPlusPayResult) { status = result.status }
            })
        // No markPaid for this payment, so the expected status is unpaid.
        assertEquals(PaymentGatewayRoutes.STATUS_UNPAID, GatewayTestSupport.awaitMain { status })
    }

    @Test
    fun afteeGogoPayAndOpPayPrimes() {
        val aftee = TPDAftee(context, "https://travel.example/payby/aftee")
        // Aftee, GoGoPay and OpPay are checked only for a prime of the right kind; no payment is
        // confirmed.
        assertEquals("aftee", gateway.primeOf(primeOf { ok, fail -> aftee.getPrime({ ok(it) }) { s, m -> fail(s, m) } })?.kind)
        val gogo = TPDGogoPay(context, "https://travel.example/payby/gogopay")
        assertEquals("gogo-pay", gateway.primeOf(primeOf { ok, fail -> gogo.getPrime({ ok(it) }) { s, m -> fail(s, m) } })?.kind)
        val opPay = TPDOpPay(context, "https://travel.example/payby/oppay")
        assertEquals("oppay", gateway.primeOf(primeOf { ok, fail -> opPay.getPrime({ ok(it) }) { s, m -> fail(s, m) } })?.kind)
    }

    @Test
    fun atomePrimeAndConfirm() {
        val atome = TPDAtomePay(context, "https://travel.example/payby/atome")
        val prime = primeOf { ok, fail -> atome.getPrime({ ok(it) }) { s, m -> fail(s, m) } }
        assertEquals("atome", gateway.primeOf(prime)?.kind)
        val payment = gateway.createWalletPayment(prime, "ORDER-ATOME")
        // Marked paid before the parse, so the expected status is 0.
        gateway.markPaid(payment.urlId)
        var status: Int? = null
        atome.parseToAtomePayResult(context, Uri.parse("https://travel.example/payby/atome?url_id=${payment.urlId}"),
            object : TPDAtomePayResultListener {
                override fun onParseFail(s: Int, message: String?) { status = -s }
                override fun onParseSuccess(result: TPDAtomePayResult) { status = result.status }
            })
        assertEquals(0, GatewayTestSupport.awaitMain { status })
    }

    @Test
    fun atomeConfirmsWhenTheAppComesBackInANewProcess() {
        val before = TPDAtomePay(context, "https://travel.example/payby/atome")
        val prime = primeOf { ok, fail -> before.getPrime({ ok(it) }) { s, m -> fail(s, m) } }
        val payment = gateway.createWalletPayment(prime, "ORDER-ATOME-BACK")
        gateway.markPaid(payment.urlId)
        // The wallet returns to a new process: a fresh bus that no getPrime has registered on.
        EventBus.getDefault().destructSelf()

        // A new TPDAtomePay instance that has never called getPrime. The parse must still deliver
        // its result through the rebuilt bus.
        val atome = TPDAtomePay(context, "https://travel.example/payby/atome")
        var status: Int? = null
        atome.parseToAtomePayResult(context, Uri.parse("https://travel.example/payby/atome?url_id=${payment.urlId}"),
            object : TPDAtomePayResultListener {
                override fun onParseFail(s: Int, message: String?) { status = -s }
                override fun onParseSuccess(result: TPDAtomePayResult) { status = result.status }
            })
        assertEquals(0, GatewayTestSupport.awaitMain { status })
    }
}
