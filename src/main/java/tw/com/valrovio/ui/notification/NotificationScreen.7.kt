package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.ui.common.LocalUiDispatcher
import tw.com.valrovio.ui.component.button.BottomButton
import tw.com.valrovio.ui.component.text.SelectableText

@Composable
private fun NotificationFilterPanel(
    filters: List<NotificationContract.Filter>,
    currentFilter: NotificationContract.Filter,
    topPadding: Dp
) {
    val dispatchEvent = LocalUiDispatcher.current
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = topPadding)
            .fillMaxWidth(),
        shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp),
        color = colorResource(R.color.white)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for ((index, filter) in filters.withIndex()) {
                // Selection uses equality, not identity. If no filter equals currentFilter, no row
                // is highlighted.
                val selected = filter == currentFilter
                // The click lambda is remembered per dispatcher and filter, so a recomposition
                // that changes neither reuses the same instance.
                SelectableText(
                    label = filter.title,
                    selected = selected,
                    onClick = remember(dispatchEvent, filter) {
                        {
                            dispatchEvent(
                                NotificationContract.UiEvent.OnFilterSelected(
                                    filter
                                )
                            )
                        }
                    }
                )
                // Dividers go only between rows, never after the last one. An empty list draws
                // nothing, because lastIndex is then -1.
                if (index != filters.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        color = colorResource(R.color.gray_400)
                    )
                }
            }
        }
    }
}

@Composable
private fun NotificationDeleteBar(
    hasSelection: Boolean,
    modifier: Modifier = Modifier
) {
    val dispatch = LocalUiDispatcher.current
    BottomButton(
        text = stringResource(R.string.delete),
        modifier = modifier,
        contentColor = colorResource(R.color.white),
        containerColor = if (hasSelection) {
            colorResource(R.color.red_bright)
        } else {
            // With no selection the same red is drawn at 40% alpha, so it looks disabled without
            // being disabled.
            colorResource(R.color.red_bright).copy(alpha = 0.4f)
        },
        onClick = remember(dispatch, hasSelection) {
            {
                // The button stays clickable with no selection and sends hasSelection = false,
                // leaving that case to the event handler.
                dispatch(
                    NotificationContract.UiEvent.OnDeleteButtonClick(
                        hasSelection
                    )
                )
            }
        }
    )
}

@Composable
private fun NotificationErrorOverlay(
    message: String,
    modifier: Modifier = Modifier
) {
    val dispatch = LocalUiDispatcher.current
    Surface(
        modifier = modifier,
        color = colorResource(R.color.white).copy(alpha = 0.94f),
        shadowElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(top = 180.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.data_unavailable),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                color = colorResource(R.color.gray_900)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = colorResource(R.color.gray_700)
            )
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = remember(dispatch) {
                    {
                        dispatch(
                            NotificationContract.UiEvent.OnRetryButtonClick()
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(0.6f)
            ) {
                Text(text = stringResource(R.string.retry))
            }
        }
    }
}
