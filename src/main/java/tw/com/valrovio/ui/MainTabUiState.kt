/*
 * Bundles three Int values, a title and two icon references, as immutable tab state.
 */
package tw.com.valrovio.ui

data class MainTabUiState(
    val titleRes: Int,
    val outlinedIconRes: Int,
    val filledIconRes: Int,
)
