/*
 * Pairs a notice dialog button's label with its click action; unlike the alert dialog spec, it has
 * no description.
 */
package tw.com.valrovio.core.ui.component.dialog

data class ColaNoticeDialogButtonSpec(
    val text: String,
    val onClick: () -> Unit,
)
