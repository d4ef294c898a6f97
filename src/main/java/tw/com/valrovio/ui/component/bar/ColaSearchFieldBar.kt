/*
 * Draws a search bar: a close icon beside a single-line text field with a hint, a clear icon and
 * an optional search button. ColaSearchFieldBar owns the text state and passes it down through
 * SearchField, SearchFieldDecoration, TextField and TrailingActions, which only read it and report
 * clicks back through lambdas. Each edit updates the local state first and then calls onTextField.
 * The caller can set the text only through initialText. searchVisibilityCondition decides both
 * whether the search button shows and whether the keyboard action key is Search or Done.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaSearchFieldBar(
    modifier: Modifier = Modifier,
    hint: String,
    initialText: String? = null,
    searchVisibilityCondition: (String) -> Boolean = { it.isNotEmpty() },
    onTextField: (String) -> Unit,
    onNavigateClick: () -> Unit,
    onClearClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    // Text always starts empty and survives recomposition; initialText is applied to it only
    // through the block below.
    val text = remember { mutableStateOf("") }
    // This remember block is used only for its side effect: it runs on first composition and again
    // whenever initialText changes. A null or empty initialText leaves the current text as it is.
    // A non-empty one overwrites it without calling onTextField, so the caller is not told about
    // seeded text.
    remember(initialText) {
        if (initialText.isNotNullAndNotEmpty()){
            text.value = initialText
        }
    }

    // Keyed on both callbacks so the lambda keeps one identity until either changes. The order
    // means the caller receives the empty text through onTextField before onClearClick fires.
    val handleOnClear = remember(onTextField, onClearClick) {
        {
            text.value = ""
            onTextField("")
            onClearClick()
        }
    }

    // The state must be written before notifying. BasicTextField shows only text.value, so without
    // this assignment typed characters would not appear.
    val handleOnTextField = remember(onTextField) {
        { newText: String ->
            text.value = newText
            onTextField(newText)
        }
    }

    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .height(ColaSearchFieldBarDefaults.height)
            .background(ColaColor.White500)
            .padding(vertical = 10.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading icon; it only forwards taps to onNavigateClick.
        CloseIcon(onClick = onNavigateClick)

        SearchField(
            text = text.value,
            hint = hint,
            onTextChanged = handleOnTextField,
            searchVisibilityCondition = searchVisibilityCondition,
            onClear = handleOnClear, // Use the stable lambda
            onSearch = onSearchClick
        )
    }
}

/**
 * RowScope receiver is needed so the field can take weight(1f) and fill the space left beside the
 * close icon.
 */
@Composable
private fun RowScope.SearchField(
    text: String,
    hint: String,
    onTextChanged: (String) -> Unit,
    searchVisibilityCondition: (String) -> Boolean,
    onClear: () -> Unit,
    onSearch: () -> Unit
) {
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Recomputed on every recomposition from the current text. With the default condition, ""
    // gives Done and "a" gives Search. With { it.length > 1 }, "a" still gives Done.
    val imeAction = if (searchVisibilityCondition(text)) {
        ImeAction.Search
    } else ImeAction.Done

    val modifier = Modifier
        .weight(1f)
        .fillMaxHeight()
    
    val textStyle = TextStyle(
        color = ColaColor.Gray800,
        fontSize = 14.sp,
        fontWeight = FontWeight(400)
    )

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = imeAction
    )
    
    // Only the action matching imeAction is triggered. Done just hides the keyboard, while Search
    // calls onSearch and leaves the keyboard open.
    val keyboardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
        },
        onSearch = { onSearch() }
    )

    // decorationBox replaces the default look. innerTextField, the editable text itself, is handed
    // down and placed by TextField.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(ColaColor.Purple500),
        decorationBox = { innerTextField ->
            SearchFieldDecoration(
                text = text,
                hint = hint,
                searchVisibilityCondition = searchVisibilityCondition,
                onClear = onClear,
                onSearch = onSearch,
                innerTextField = innerTextField
            )
        }
    )
}

@Composable
private fun SearchFieldDecoration(
    text: String,
    hint: String,
    searchVisibilityCondition: (String) -> Boolean,
    onClear: () -> Unit,
    onSearch: () -> Unit,
    innerTextField: @Composable () -> Unit
) {
    // Start padding only, so the search button can run flush to the rounded end of the field.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .border(
                width = 0.5.dp,
                color = ColaColor.Gray400,
                shape = ColaSearchFieldBarDefaults.fieldShape
            )
            .background(
                color = ColaColor.Gray100,
                shape = ColaSearchFieldBarDefaults.fieldShape
            )
            .padding(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.vc_tour_group_searching),
            contentDescription = null,
            tint = ColaColor.Purple400
        )

        // Weight 1 takes all width not used by the icon and trailing actions, which keeps those
        // actions at the end.
        TextField(
            modifier = Modifier.weight(1f),
            text = text,
            hint = hint,
            innerTextField = innerTextField
        )

        TrailingActions(
            text = text,
            searchVisibilityCondition = searchVisibilityCondition,
            onClear = onClear,
            onSearch = onSearch
        )
    }
}

@Composable
private fun TextField(modifier: Modifier, text: String, hint: String, innerTextField: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The hint shows only while the text is empty. innerTextField is composed after it in the
        // same Box, so the cursor draws over the hint.
        if (text.isEmpty()) {
            Text(
                text = hint,
                style = TextStyle(
                    color = ColaColor.Gray600,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
        innerTextField()
    }
}

@Composable
private fun TrailingActions(
    text: String,
    searchVisibilityCondition: (String) -> Boolean,
    onClear: () -> Unit,
    onSearch: () -> Unit
) {
    // With empty text neither the clear icon nor the search button is shown.
    if (text.isEmpty()) return
    Image(
        painter = painterResource(R.drawable.vc_close_gray),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .clickable(
                indication = ripple(bounded = false),
                interactionSource = null,
                onClick = onClear
            )
    )

    // When the condition fails, a spacer keeps an 8.dp gap between the clear icon and the field
    // edge in place of the button.
    if (searchVisibilityCondition(text)) {
        SearchButton(onClick = onSearch)
    } else {
        Spacer(modifier = Modifier.width(8.dp))
    }
}

@Composable
private fun SearchButton(onClick: () -> Unit) {
    // clip comes before clickable so the ripple stays inside buttonShape. Padding comes last, so
    // it adds inner space around the label rather than outside the tappable area.
    val modifier =
        Modifier
            .clip(ColaSearchFieldBarDefaults.buttonShape)
            .fillMaxHeight()
            .background(
                color = ColaColor.Blue500,
                shape = ColaSearchFieldBarDefaults.buttonShape
            )
            .clickable(
                indication = ripple(),
                onClick = onClick,
                interactionSource = null
            )
            .padding(start = 24.dp, end = 24.dp)
    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        Text(
            text = stringResource(R.string.search),
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 14.sp,
                fontWeight = FontWeight(500)
            )
        )
    }
}

@Composable
private fun CloseIcon(onClick: () -> Unit) {
    // Unbounded ripple lets the press effect spread beyond the 20.dp icon bounds.
    Icon(
        painter = painterResource(R.drawable.vc_close_primary),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickable(
                indication = ripple(bounded = false),
                interactionSource = null,
                onClick = onClick
            ),
        tint = ColaColor.Purple500
    )
}

@Preview
@Composable
private fun ColaSearchFieldBarPreview() {
    // Shows the three setups side by side: default condition, a custom condition and seeded text.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ColaSearchFieldBar(
            modifier = Modifier
                .fillMaxWidth(),
            hint = stringResource(R.string.home_search_hint),
            onTextField = { },
            onNavigateClick = { },
            onClearClick = { },
            onSearchClick = { }
        )
        ColaSearchFieldBar(
            modifier = Modifier
                .fillMaxWidth(),
            hint = "至少輸入兩個字才會出現搜尋按鈕",
            searchVisibilityCondition = { it.length > 1},
            onTextField = { },
            onNavigateClick = { },
            onClearClick = { },
            onSearchClick = { }
        )
        ColaSearchFieldBar(
            modifier = Modifier
                .fillMaxWidth(),
            hint = stringResource(R.string.home_search_hint),
            initialText = "日本",
            onTextField = { },
            onNavigateClick = { },
            onClearClick = { },
            onSearchClick = { }
        )
    }
}
