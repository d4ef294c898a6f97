/*
 * Builds an Intent for an in-app link type. All values go into one Bundle, and AppPageProfile
 * chooses the target from linkType and the URL. Returns null when no profile matches or when
 * intent creation throws.
 */
package tw.com.valrovio.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

object Navigator {
    const val EXTRA_URL = "extra_url"
    const val EXTRA_TYPE = "extra_type"
    const val EXTRA_VALUE_1 = "extra_value_1"
    const val EXTRA_VALUE_2 = "extra_value_2"
    const val EXTRA_VALUE_3 = "extra_value_3"
    const val EXTRA_VALUE_4 = "extra_value_4"
    const val LINK_TYPE_FROM_WEB_VIEW = "999"

    fun getIntent(
        context: Context,
        linkType: String,
        value1: String,
        value2: String? = null,
        value3: String? = null,
        value4: String? = null
    ): Intent? {

        // value1 doubles as the URL only if it contains "https"; otherwise EXTRA_URL holds an
        // empty string.
        val url = if (value1.isNotEmpty() && value1.contains("https")) {
            value1
        } else {
            ""
        }

        val bundle = Bundle().apply {
            putString(EXTRA_URL, url)
            putString(EXTRA_TYPE, linkType)
            putString(EXTRA_VALUE_1, value1)
            putString(EXTRA_VALUE_2, value2)
            putString(EXTRA_VALUE_3, value3)
            putString(EXTRA_VALUE_4, value4)
        }

        // Any exception is swallowed, so callers need only a null check.
        return try {
            AppPageProfile.getPageProfile(linkType, url)?.createIntent(context, bundle)
        } catch (e: Exception) {
            null
        }
    }
}
