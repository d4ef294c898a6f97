/*
 * Lists the two width choices: size to content or fill the parent.
 */
package tw.com.valrovio.ui.common

enum class WidthMode {
    WRAP_CONTENT,
    MATCH_PARENT
}
