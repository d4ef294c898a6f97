package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tw.com.valrovio.R

// Label of the refresh button on the notification screen
internal val refreshButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.refresh))
}
