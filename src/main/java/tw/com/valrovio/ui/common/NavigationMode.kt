/*
 * Three navigation choices; their effect lies with the code that reads them.
 */
package tw.com.valrovio.ui.common

enum class NavigationMode {
    EMPTY,
    BACK,
    CLOSE
}
