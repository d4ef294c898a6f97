/*
 * Describes one alert dialog button: its label, an optional description and its click action.
 */
package tw.com.valrovio.core.ui.component.dialog

data class ColaAlertDialogButtonSpec(
    val text: String,
    val description: String? = null,
    val onClick: () -> Unit,
)
