package tw.com.valrovio.ui.payment

import android.content.Context
import tech.velreto.tpdirect.api.TPDServerType
import tech.velreto.tpdirect.api.TPDSetup

/**
 * The payment SDK's merchant settings of this build: the "dev" flavour pays through the gateway's
 * sandbox (answered by the stand-in in stubs/), with the sandbox app id and key the gateway issued
 * to this package. [setUp] runs once when the app starts (Valrovio.onCreate): without it TPDSetup
 * holds app id 0 and key "NA", and the SDK refuses every card prime (88004) before sending it.
 */
object PaymentSdkSettings {
    const val APP_ID = 11340
    const val APP_KEY = "app_sandbox_valrovio_dev_key"
    val SERVER_TYPE = TPDServerType.Sandbox

    fun setUp(context: Context) {
        TPDSetup.initInstance(context.applicationContext, APP_ID, APP_KEY, SERVER_TYPE)
    }
}
