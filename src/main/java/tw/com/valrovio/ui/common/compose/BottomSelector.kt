/*
 * Shows a single-choice list inside a modal bottom sheet. The public entry point unpacks a
 * BottomSelectorUiState into a private overload. That overload hosts BottomSelectorSection, which
 * draws a centred title over a lazily built list of BottomSelectorItem rows. Tapping a row reports
 * its index first, then hides the sheet in a coroutine, then calls onDismiss. Swiping the sheet
 * away calls onDismiss directly, so onSelected runs only on a tap.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

/**
 *
 * ### 單選底部選項清單。
 *
 * - UI 狀態為 [BottomSelectorUiState]。
 *
 */
@Composable
fun BottomSelector(uiState: BottomSelectorUiState, onSelected: (Int) -> Unit, onDismiss: () -> Unit) {
  // A null title becomes an empty string, so the header Text is still laid out and keeps its
  // vertical padding.
  BottomSelector(
    title = uiState.title.orEmpty(),
    selectedIndex = uiState.selectedIndex,
    itemList = uiState.itemList,
    onSelected = onSelected,
    onDismiss = onDismiss
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSelector(
  title: String, selectedIndex: Int?,
  itemList: List<String>,
  onSelected: (Int) -> Unit,
  onDismiss: () -> Unit
) {
  // The sheet state and coroutine scope are remembered across recompositions; hide() is a
  // suspending animation, so it needs a scope to run in.
  val state = rememberModalBottomSheetState()
  val scope = rememberCoroutineScope()
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = state,
    containerColor = ColaColor.White500,
  ) {
    // 選取後先收起底部面板，再通知關閉
    BottomSelectorSection(title, selectedIndex, itemList) { newIndex ->
      onSelected(newIndex)
      // The scope is cancelled if this composable leaves composition, in which case hide() stops
      // and onDismiss is not reached.
      scope.launch {
        state.hide()
        onDismiss()
      }
    }
  }
}

@Composable
private fun BottomSelectorSection(
  title: String,
  selectedIndex: Int?,
  itemList: List<String>,
  onSelected: (Int) -> Unit
) {
  // The height cap of 330dp bounds the whole sheet body; longer lists scroll inside the LazyColumn
  // instead of growing the sheet.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(max = 330.dp)
      .background(ColaColor.White500),
  ) {
    Text(
      text = title,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 11.dp),
      style = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
      )
    )
    val listState = rememberLazyListState()
    // Keyed on selectedIndex, so the effect reruns whenever the selection changes. With index 2 of
    // seven items, the list opens scrolled so that the third item sits at the top. A null
    // selection leaves the list at its start.
    LaunchedEffect(selectedIndex) {
      if (selectedIndex != null) {
        listState.scrollToItem(selectedIndex)
      }
    }
    LazyColumn(
      modifier = Modifier.fillMaxWidth(),
      state = listState
    ){
      // The lambda's title is the item text and shadows the section title inside this block; the
      // index is compared with selectedIndex to mark the chosen row.
      itemsIndexed(itemList) { index, title ->
        BottomSelectorItem(
          title = title,
          isSelected = selectedIndex == index,
          onClick = { onSelected(index) }
        )
        // Dividers go only between rows. For seven items, six dividers are drawn and none follows
        // the last row.
        if (index != itemList.lastIndex) {
          ColaHorizontalDivider(modifier = Modifier.padding(horizontal = 32.dp))
        }
      }
    }
  }
}

@Composable
internal fun BottomSelectorItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(horizontal = 32.dp, vertical = 16.dp),
  ) {
    // weight(1f) lets the text take the remaining width, so the tick icon stays pinned at the
    // row's end.
    Text(
      text = title,
      modifier = Modifier.weight(1f),
      style = TextStyle(
        color = if (isSelected) ColaColor.Purple500 else ColaColor.Gray800,
        fontSize = 14.sp,
      )
    )
    // The tick has no content description, so the selection is shown by the purple text colour and
    // the icon alone.
    if (isSelected) {
      Image(
        painter = painterResource(R.drawable.vc_tick_purple),
        contentDescription = null,
      )
    }
  }
}

/**
 * The previews use fixed sample lists with index 2 selected, so the highlighted and plain row
 * styles show side by side.
 */
@Preview
@Composable
private fun BottomSelectorPreview_7Items() {
  val selectedIndex = 2
  val list = listOf("選項1", "選項2", "選項3", "選項4", "選項5", "選項6", "選項7")
  BottomSelector(title = "標題", selectedIndex = selectedIndex, itemList = list, onSelected = {}, onDismiss = {})
}

@Preview
@Composable
private fun BottomSelectorSectionPreview_5Items() {
  val selectedIndex = 2
  val list = listOf("選項1", "選項2", "選項3", "選項4", "選項5", "選項6", "選項7")
  BottomSelectorSection("標題", selectedIndex, list, {})
}

@Preview
@Composable
private fun BottomSelectorSectionPreview_7Items() {
  val selectedIndex = 2
  val list = listOf("選項1", "選項2", "選項3", "選項4", "選項5", "選項6", "選項7")
  BottomSelectorSection("標題", selectedIndex, list, {})
}

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF, )
@Composable
private fun BottomSelectorItemPreview_Unselected() {
  BottomSelectorItem("選項1", false, {})
}

@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF, )
@Composable
private fun BottomSelectorItemPreview_Selected() {
  BottomSelectorItem("選項2", true, {})
}
