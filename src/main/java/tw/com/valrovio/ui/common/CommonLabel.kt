/*
 * Holds optional label text, three colour strings and an icon URL, with a white hex default text
 * colour.
 */
package tw.com.valrovio.ui.common

data class CommonLabel(
    val text: String?,
    val backgroundColor: String?,
    val strokeColor: String?,
    val textColor: String?,
    val iconUrl: String?
) {
    companion object {
        const val DEFAULT_TEXT_COLOR = "#FFFFFF"
    }
}
