/*
 * A VIEW intent with a data URI becomes a payload, and anything else becomes null.
 */
@file:JvmName("MainAppLinkPayloadKt")

package tw.com.valrovio.ui

import android.content.Intent

fun Intent.toMainAppLinkPayload(): MainAppLinkPayload? {
    if (action != Intent.ACTION_VIEW) return null
    val uri = data ?: return null
    return MainAppLinkPayload(uri)
}
