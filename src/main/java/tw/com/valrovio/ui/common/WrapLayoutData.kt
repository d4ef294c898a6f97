/*
 * Holds one label's shown text, its value and its changeable selection flag.
 */
package tw.com.valrovio.ui.common

data class WrapLayoutData(
    val text: String,
    val value: String,
    var isSelected: Boolean,
)
