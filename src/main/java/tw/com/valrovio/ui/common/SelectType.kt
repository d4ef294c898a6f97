/*
 * Two selection types, SPLIT and FIRST, as plain enum constants.
 */
package tw.com.valrovio.ui.common

enum class SelectType {
    SPLIT,
    FIRST,
}
