/*
 * Renders the site search page as a stateless view: it reads everything from the given State and
 * reports each user action upward as an Intent through onIntent, so the caller owns the state and
 * its updates. The top bar turns typing and clearing into EnterQuery, back into GoBack and search
 * into SearchQuery. The body switches on state.query: while it is blank, history and keyword chips
 * are shown; otherwise the autocomplete list for that query appears, where any touch drops focus
 * and hides the keyboard.
 */
package tw.com.valrovio.ui.home.site_search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.bar.ColaSearchFieldBar
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.ClearHistory
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.EnterQuery
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.GoBack
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.OnHistoryClick
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.OnKeywordClick
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.SearchAutoComplete
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchContract.Intent.SearchQuery

@Composable
fun HomeSiteSearchScreen(
    modifier: Modifier = Modifier,
    state: HomeSiteSearchContract.State,
    onIntent: (HomeSiteSearchContract.Intent) -> Unit
) {
    // Clearing sends EnterQuery with an empty string, so it takes the same path as typing. The
    // search visibility condition needs non-blank text longer than MIN_SEARCH_QUERY_LENGTH: "a"
    // fails, "ab" passes.
    Scaffold(
        modifier = modifier.fillMaxSize(), topBar = {
            ColaSearchFieldBar(
                modifier = Modifier.fillMaxWidth(),
                hint = stringResource(id = R.string.home_search_hint),
                initialText = state.searchFieldText,
                searchVisibilityCondition = { it.isNotBlank() && it.length > MIN_SEARCH_QUERY_LENGTH },
                onTextField = { onIntent(EnterQuery(it)) },
                onNavigateClick = { onIntent(GoBack) },
                onClearClick = { onIntent(EnterQuery("")) },
                onSearchClick = { onIntent(SearchQuery) },
            )
        }
    ) { innerPadding ->
        val innerModifier = modifier.padding(innerPadding)
        // Branches on state.query, not on searchFieldText, so which view shows depends on what the
        // state holder writes into query; whitespace-only counts as blank.
        if (state.query.isBlank()) {
            // The keyword item is unpacked into linkType, linkValue and itemText, so the intent
            // carries plain values rather than the item itself.
            HomeKeyword(
                modifier = innerModifier, historyModule = state.historyList,
                keywordModule = state.keywordList,
                onHistoryClick = { onIntent(OnHistoryClick(it)) },
                onKeywordClick = {
                    onIntent(
                        OnKeywordClick(
                            it.linkType,
                            it.linkValue,
                            it.itemText
                        )
                    )
                },
                onClearClick = { onIntent(ClearHistory) }
            )
        } else {
            // The clicked autocomplete entry is forwarded unchanged inside SearchAutoComplete.
            HomeAutoComplete(
                modifier = innerModifier,
                state = state.autoCompleteListUiState,
                query = state.query,
                onItemClick = { onIntent(SearchAutoComplete(it)) },
            )
        }
    }
}

@Composable
private fun HomeAutoComplete(
    modifier: Modifier,
    state: HomeAutoCompleteListUiState,
    query: String,
    onItemClick: (HomeAutoCompleteClickItem) -> Unit,
) {
    // 點擊搜尋列以外區域關閉鍵盤
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The Unit key starts the pointer coroutine once and keeps it across recompositions, so it
    // holds the focusManager and keyboardController read when it began.
    val innerModifier = modifier
        .fillMaxSize()
        .background(ColaColor.White500)
        .pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // The Initial pass sees each event before the list's children, and nothing is
                    // consumed here, so item clicks and scrolling still work.
                    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                    // Only the press itself matches; moves and the release do not, so a drag runs
                    // this once.
                    if (event.changes.any { it.changedToDown() }) {
                        focusManager.clearFocus()
                        // The keyboard controller can be null, in which case only focus is
                        // cleared.
                        keyboardController?.hide()
                    }
                }
            }
        }
        .padding(top = 8.dp)
    HomeAutoCompleteListSection(
        modifier = innerModifier,
        uiState = state,
        query = query,
        onItemClick = onItemClick,
    )
}

@Composable
private fun HomeKeyword(
    modifier: Modifier,
    historyModule: HomeSiteSearchHistoryModule,
    keywordModule: HomeSiteSearchKeywordModule,
    onHistoryClick: (String) -> Unit,
    onKeywordClick: (HomeSiteSearchKeywordItem) -> Unit,
    onClearClick: () -> Unit
) {
    LazyColumn(
        modifier = modifier.background(ColaColor.White500)
    ) {
        // Built from a fresh Modifier rather than the outer one, so the Scaffold inner padding is
        // not applied a second time to each section.
        val innerModifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)

        // Each section is added only when its list has entries; with both empty the column shows
        // just the white background.
        if (historyModule.keywordList.isNotEmpty()) {
            item {
                HomeSiteSearchHistoryListSection(
                    modifier = innerModifier,
                    uiState = historyModule,
                    onChipClick = onHistoryClick,
                    actionText = stringResource(R.string.clean),
                    onActionClick = onClearClick
                )
            }
        }

        if (keywordModule.keywordList.isNotEmpty()) {
            item {
                HomeSiteSearchKeywordListSection(
                    modifier = innerModifier,
                    uiState = keywordModule,
                    onChipClick = onKeywordClick
                )
            }
        }
    }
}

/**
 * Combined with the strict greater-than check, the search action needs a query of at least two
 * characters.
 */
private const val MIN_SEARCH_QUERY_LENGTH = 1
