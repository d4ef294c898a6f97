package tech.velreto.tpdirect

import android.content.Context
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.PaymentGatewayRoutes
import stubs.server.StubServer
import tech.velreto.tpdirect.api.TPDServerType
import tech.velreto.tpdirect.api.TPDSetup

/**
 * What the SDK tests share: the stand-in gateway (stubs.server.PaymentGatewayRoutes) with its
 * sandbox app, and a wait that runs the main looper while a request is out on the SDK's thread.
 */
object GatewayTestSupport {
    /** The sandbox app of stubs/server/data/payment/gateway.json. */
    const val APP_ID = 11340
    const val APP_KEY = "app_sandbox_valrovio_dev_key"

    fun startGateway(): PaymentGatewayRoutes {
        StubServer.start()
        StubServer.reset()
        return StubServer.area(PaymentGatewayRoutes::class.java)
    }

    /** The merchant's setup, as the app does at start. */
    fun setUpSdk(context: Context) {
        // TPDSetup keeps the context of its last getInstance for good; each Robolectric test has
        // a new Application, so point it at this one before the settings are written.
        TPDSetup.getInstance(context)
        TPDSetup.initInstance(context, APP_ID, APP_KEY, TPDServerType.Sandbox)
    }

    /** Runs the main looper until [result] gives a value (the SDK answers there), or fails. */
    fun <T> awaitMain(timeoutMs: Long = 15_000, result: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer from the SDK within $timeoutMs ms")
        throw AssertionError()
    }
}
