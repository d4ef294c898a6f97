/*
 * Holds a shared analytics parameter key name.
 */
package tw.com.valrovio.firebase

object AnalyticsParam {
    const val TD_CONTENT = "TD_content"
}
