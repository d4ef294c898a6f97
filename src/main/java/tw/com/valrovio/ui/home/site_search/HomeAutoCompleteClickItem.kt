/*
 * Carries a suggestion's name, code, number, sight list and its HomeAutoCompleteType kind.
 */
package tw.com.valrovio.ui.home.site_search

data class HomeAutoCompleteClickItem(
    val name: String,
    val code: String,
    val number: String,
    val sightNoList: List<String>,
    val type: HomeAutoCompleteType,
)
