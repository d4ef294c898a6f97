package tw.com.valrovio.ui.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.ui.common.localUiDispatcher
import tw.com.valrovio.ui.component.text.ActionText
import tw.com.valrovio.ui.component.text.ContentText
import tw.com.valrovio.ui.component.text.HeaderTextWithIcon

private val TopBarHeight = 56.dp

@Composable
private fun NotificationEmptyView(
  toolbarTitle: String,
  modifier: Modifier = Modifier
) {
  val uiDispatcher = localUiDispatcher.current
  // The message depends on the title matching the localized "all notifications" string exactly.
  // Any other title is inserted into the alert text.
  val alertTextRes = if (toolbarTitle == stringResource(R.string.all_notification)) {
    R.string.no_notification_now
  } else {
    R.string.nothing_now_alert_add_text
  }
  // Only the second resource takes a format argument, so the two lookups cannot share one
  // stringResource call.
  val alertText = if (alertTextRes == R.string.no_notification_now) {
    stringResource(
      id = R.string.no_notification_now
    )
  } else {
    stringResource(
      id = R.string.nothing_now_alert_add_text,
      toolbarTitle
    )
  }
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(16.dp),
      modifier = Modifier
        .padding(horizontal = 24.dp)
    ) {
      Image(
        painter = painterResource(R.mipmap.notification_none),
        contentDescription = null
      )
      ContentText(text = alertText)
      // The retry button sends a refresh event.
      Button(
        onClick = { uiDispatcher(NotificationContract.UiEvent.OnRefreshButtonClick) }
      ) {
        Text(text = stringResource(R.string.try_again))
      }
    }
  }
}

@Composable
private fun NotificationTopBar(
  title: String,
  isFilterVisible: Boolean,
  actionText: String?
) {
  val uiDispatcher = localUiDispatcher.current
  Surface(
    color = colorResource(id = R.color.white),
    shadowElevation = 4.dp
  ) {
    // statusBarsPadding comes before height, so the bar is the status bar inset plus 56dp.
    // Reversing them would squeeze the inset into the 56dp.
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .height(TopBarHeight)
        .padding(horizontal = 16.dp)
    ) {
      HeaderTextWithIcon(
        text = title,
        modifier = Modifier
          .align(Alignment.Center),
        onClick = {
          uiDispatcher(
            NotificationContract.UiEvent.OnTitleClick
          )
        }
      ) {
        // The arrow points up while the filter is shown and down while it is hidden.
        Image(
          painter = if (isFilterVisible) {
            painterResource(R.drawable.vc_arrow_up_s)
          } else {
            painterResource(R.drawable.vc_arrow_down_s)
          },
          contentDescription = null,
          colorFilter = ColorFilter.tint(colorResource(R.color.gray_600))
        )
      }
      // A null actionText hides the edit action. It has no alignment of its own, so it sits at the
      // Box's TopStart.
      if (actionText != null) {
        ActionText(
          text = actionText,
          onClick = {
            uiDispatcher(NotificationContract.UiEvent.OnEditButtonClick)
          }
        )
      }
    }
  }
}
