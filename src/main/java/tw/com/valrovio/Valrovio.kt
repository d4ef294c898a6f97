package tw.com.valrovio

import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import java.util.Date
import kotlinx.coroutines.runBlocking
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.ui.payment.PaymentSdkSettings

/**
 * The application the manifest names. It is the root of the Hilt component tree
 * ([Valrovio_HiltComponents.SingletonC] injects it through [Valrovio_GeneratedInjector]) and
 * prepares what every screen reads before its first call: Firebase, both preference stores and
 * the in-memory copy of the saved tokens.
 */
@HiltAndroidApp
class Valrovio : Hilt_Valrovio() {

    companion object {
        /**
         * When the app last came back to the foreground; BaseActivity and BaseFragment set it on
         * resume and CommonValidate compares against it to decide whether data must be reloaded.
         */
        @JvmStatic
        var refreshTime: Date = Date()

        /**
         * The running application, for code without a Context of its own (device ids, string
         * resources in repositories). Null only before onCreate.
         */
        @JvmField
        var instance: Valrovio? = null

        @JvmStatic
        fun getInstance(): Valrovio? = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        PaymentSdkSettings.setUp(this)
        // Two preference stacks read the same file; each keeps its own handle and throws until
        // its init has run.
        tw.com.valrovio.preference.PreferencesTool.init(this)
        tw.com.valrovio.storage.preference.PreferencesTool.init(this)
        // The tokens must be in memory before the first request's interceptor reads them. On a
        // first start there is no saved api token and PreferenceManager fetches one (on the IO
        // dispatcher; a failure leaves it empty, and BaseAuthenticator fetches one on the
        // server's 401).
        runBlocking { InMemoryStorage.init() }
    }
}
