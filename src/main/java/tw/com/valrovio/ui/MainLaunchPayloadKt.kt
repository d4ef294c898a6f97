/*
 * Reads the main launch extras into a MainLaunchPayload, and can remove them again. The tab is
 * read only when the boolean flag is true. With the flag false, a stored position of 2 still gives
 * null. With the flag true and no position stored, the tab is 0. An empty link type string becomes
 * null.
 */
@file:JvmName("MainLaunchPayloadKt")

package tw.com.valrovio.ui

import android.content.Intent

fun Intent.toMainLaunchPayload(): MainLaunchPayload {
    return MainLaunchPayload(
        requestedTab = if (hasRequestedTabPosition()) getRequestedTabPosition() else null,
        requestedLinkType = getRequestedLinkType()
    )
}

fun Intent.clearMainLaunchPayloadExtras() {
    removeExtra(MainLaunchIntentExtras.IS_NEED_TO_CHANGE_FRAGMENT_POSITION)
    removeExtra(MainLaunchIntentExtras.FRAGMENT_POSITION)
    removeExtra(MainLaunchIntentExtras.LINK_TYPE)
}

private fun Intent.hasRequestedTabPosition(): Boolean {
    return getBooleanExtra(MainLaunchIntentExtras.IS_NEED_TO_CHANGE_FRAGMENT_POSITION, false)
}

private fun Intent.getRequestedTabPosition(): Int {
    return getIntExtra(MainLaunchIntentExtras.FRAGMENT_POSITION, 0)
}

private fun Intent.getRequestedLinkType(): String? {
    return getStringExtra(MainLaunchIntentExtras.LINK_TYPE)?.takeIf { it.isNotEmpty() }
}
