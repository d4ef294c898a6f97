/*
 * Opens a URL in a Chrome Custom Tab, binding once to the Chrome service and reusing that binding
 * while it lasts. open stores the URL, the listener and a helper that captures the caller's
 * context. If already bound, it calls process at once; otherwise the connection callback stores
 * the client and then calls process. process creates a fresh session and, when that succeeds, has
 * the helper launch the tab; a failure to bind or to create a session goes to
 * onSessionCreateFailed. Only the URL, context and listener of the latest open call are kept.
 */
package tw.com.valrovio.util

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import tw.com.valrovio.R

object ChromeTabs {

    private const val CHROME_PACKAGE = "com.android.chrome"
    /**
     * True once a bind request has been accepted, even before the service has connected; it is
     * reset on disconnect so the next open binds again.
     */
    internal var isServiceConnected = false
    private var session: CustomTabsSession? = null
    internal var tabsClient: CustomTabsClient? = null

    /**
     * initialHelper and listener are set by open; process and the session callbacks read them, so
     * calling those before any open throws UninitializedPropertyAccessException.
     */
    internal lateinit var initialHelper: ChromeTabsInitialHelper
    internal lateinit var listener: ChromeTabsCallback
    private var url: String = ""
    private val connection: CustomTabsServiceConnection by lazy {
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                tabsClient = client
                process()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                isServiceConnected = false
            }
        }
    }

    fun open(context: Context, url: String, listener: ChromeTabsCallback) {
        initialHelper = object : ChromeTabsInitialHelper {
            override fun onChromeTabsReadyToOpen() {
                openChromeTabs(context)
            }
        }
        this.listener = listener
        this.url = url
        if (isServiceConnected) {
            process()
        } else {
            // Binding with the application context keeps the service connection independent of the
            // calling activity.
            isServiceConnected = CustomTabsClient.bindCustomTabsService(
                context.applicationContext,
                CHROME_PACKAGE,
                connection
            )
            if (!isServiceConnected) {
                listener.onSessionCreateFailed()
            }
        }
    }

    internal fun openChromeTabs(context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder(session)
            .setShowTitle(true)
            .setStartAnimations(context, R.anim.pop_show_from_bottom_show_anim, android.R.anim.fade_out)
            .setExitAnimations(context, android.R.anim.fade_in, R.anim.pop_show_from_bottom_hide_anim)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.resources.getColor(R.color.colorPrimary))
                    .build()
            )
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    internal fun process() {
        session = createSession()
        if (session == null) {
            listener.onSessionCreateFailed()
            return
        }
        initialHelper.onChromeTabsReadyToOpen()
    }

    private fun createSession(): CustomTabsSession? {
        // Null when no client has connected yet; the callback reports TAB_HIDDEN as onClose and
        // also runs the ready helper when warmup completes.
        return tabsClient?.newSession(object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                if (navigationEvent == CustomTabsCallback.TAB_HIDDEN) {
                    listener.onClose()
                }
                super.onNavigationEvent(navigationEvent, extras)
            }

            override fun onWarmupCompleted(extras: Bundle) {
                super.onWarmupCompleted(extras)
                initialHelper.onChromeTabsReadyToOpen()
            }

        })
    }

    interface ChromeTabsInitialHelper {
        fun onChromeTabsReadyToOpen()
    }

    interface ChromeTabsCallback {
        fun onSessionCreateFailed()
        fun onClose()
    }
}
