/*
 * Renders autocomplete suggestions as a scrolling column of up to four titled groups, in the order
 * sights, cities, areas, then hotels, and leaves out any group whose list is empty. Each group
 * goes through one generic list renderer, which turns every entry into a text row through a
 * supplied text function and colors the query match. Tapping a row builds a click item from that
 * entry's fields, tags it with its group type, and passes it to the caller's callback. The only
 * state held here is the list's scroll position.
 */
package tw.com.valrovio.ui.home.site_search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun HomeAutoCompleteListSection(
    modifier: Modifier,
    uiState: HomeAutoCompleteListUiState,
    query: String,
    onItemClick: (HomeAutoCompleteClickItem) -> Unit
) {
    // Remembered so the scroll position survives recompositions when the UI state or query
    // changes.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Each group is one lazy item holding its whole list, so only whole groups are composed
        // lazily, not single rows; groups are spaced 24dp apart.
        if (uiState.sight.isNotEmpty()) {
            item {
                // Sight clicks leave the third, string argument empty and put sightNo in the
                // fourth argument, which the other groups fill with an empty list.
                HomeAutoCompleteList(
                    title = stringResource(R.string.sight),
                    items = uiState.sight,
                    query = query,
                    onClick = { item ->
                        onItemClick(
                            HomeAutoCompleteClickItem(
                                item.title,
                                item.cityCode,
                                "",
                                item.sightNo,
                                HomeAutoCompleteType.SIGHT
                            )
                        )
                    },
                    textProvider = { it.title }
                )
            }
        }

        if (uiState.city.isNotEmpty()) {
            item {
                // A city click carries neither a number string nor a list, so only the title, city
                // code and type identify it.
                HomeAutoCompleteList(
                    title = stringResource(R.string.city_),
                    items = uiState.city,
                    query = query,
                    onClick = { item ->
                        onItemClick(
                            HomeAutoCompleteClickItem(
                                item.title,
                                item.cityCode,
                                "",
                                emptyList(),
                                HomeAutoCompleteType.CITY
                            )
                        )
                    },
                    textProvider = { it.title }
                )
            }
        }

        if (uiState.location.isNotEmpty()) {
            item {
                // The area's locationNo is turned into a string for the third argument.
                HomeAutoCompleteList(
                    title = stringResource(R.string.area),
                    items = uiState.location,
                    query = query,
                    onClick = { item ->
                        onItemClick(
                            HomeAutoCompleteClickItem(
                                item.title,
                                item.cityCode,
                                item.locationNo.toString(),
                                emptyList(),
                                HomeAutoCompleteType.LOCATION
                            )
                        )
                    },
                    textProvider = { it.title }
                )

            }
        }

        if (uiState.hotel.isNotEmpty()) {
            item {
                // hotelNo goes in the same string argument as an area's locationNo, so only the
                // type tells the two apart.
                HomeAutoCompleteList(
                    title = stringResource(R.string.hotel),
                    items = uiState.hotel,
                    query = query,
                    onClick = { item ->
                        onItemClick(
                            HomeAutoCompleteClickItem(
                                item.title,
                                item.cityCode,
                                item.hotelNo.toString(),
                                emptyList(),
                                HomeAutoCompleteType.HOTEL
                            )
                        )
                    },
                    textProvider = { it.title }
                )
            }
        }
    }
}

@Composable
private fun <T> HomeAutoCompleteList(
    title: String,
    items: List<T>,
    query: String,
    onClick: (T) -> Unit,
    textProvider: (T) -> String
) {
    // Stops a header with no rows from being drawn, even when a caller skips its own emptiness
    // check.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = ColaColor.Gray600, fontSize = 12.sp, fontWeight = FontWeight(500))
        )

        Column {
            // Every row is composed at once inside a plain Column. Because the clickable comes
            // before the padding in the modifier chain, the tap and ripple area includes the 16dp
            // and 5dp insets.
            items.forEach { item ->
                Text(
                    text = highlightQuery(textProvider(item), query),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = null,
                            indication = ripple()
                        ) { onClick(item) }
                        .padding(horizontal = 16.dp, vertical = 5.dp),
                    style = TextStyle(color = ColaColor.Gray800, fontSize = 14.sp, fontWeight = FontWeight(400))
                )
            }
        }
    }
}

/**
 * Colors only the first case-insensitive match of the query. For example, with text "Taipei 101"
 * and query "pei", indexOf returns 3 and endIndex is 6, so "Tai" stays plain, "pei" turns purple
 * and " 101" stays plain.
 */
private fun highlightQuery(text: String, query: String): AnnotatedString {
    // An empty or whitespace-only query gives back the text unstyled, with no match search.
    if (query.isBlank()) return AnnotatedString(text)
    val startIndex = text.indexOf(query, ignoreCase = true)
    if (startIndex == -1) return AnnotatedString(text)

    // The match is compared one character at a time, so its length equals the query's length and
    // this end index stays within the text.
    val endIndex = startIndex + query.length

    return buildAnnotatedString {
        append(text.substring(0, startIndex))
        withStyle(SpanStyle(color = ColaColor.Purple400)) {
            append(text.substring(startIndex, endIndex))
        }
        append(text.substring(endIndex))
    }
}
