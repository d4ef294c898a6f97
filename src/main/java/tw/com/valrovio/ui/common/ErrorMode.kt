/*
 * Names the three error states that ErrorView.setErrorMode knows how to display.
 */
package tw.com.valrovio.ui.common

enum class ErrorMode {
    NO_INTERNET,
    API_FAIL,
    FAIL_AND_BACK
}
