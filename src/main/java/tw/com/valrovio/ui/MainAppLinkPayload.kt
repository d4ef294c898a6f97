package tw.com.valrovio.ui

import android.net.Uri

/**
 * The data URI of a VIEW intent that opened MainActivity (an app link); MainActivity hands it to
 * the view model, which turns it into a NavigateByAppLink effect.
 */
data class MainAppLinkPayload(
    val uri: Uri
)
