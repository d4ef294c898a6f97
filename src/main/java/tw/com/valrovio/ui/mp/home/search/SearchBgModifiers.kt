/*
 * Holds one Compose Modifier each for round, one-way and multi layouts.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.ui.Modifier

data class SearchBgModifiers(
    val round: Modifier,
    val oneWay: Modifier,
    val multi: Modifier,
)
