/*
 * Two selection modes, LIMIT and UNLIMITED, as plain enum constants.
 */
package tw.com.valrovio.ui.common

enum class SelectMode {
    LIMIT,
    UNLIMITED,
}
