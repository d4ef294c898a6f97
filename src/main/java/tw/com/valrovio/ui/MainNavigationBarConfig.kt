/*
 * Navigation bar sizes in dp: the shadow height and the minimum row height.
 */
package tw.com.valrovio.ui

object MainNavigationBarConfig {
    const val SHADOW_HEIGHT_DP = 8
    const val ROW_MIN_HEIGHT_DP = 56
}
