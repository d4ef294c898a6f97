package tw.com.valrovio.ui.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.ui.common.LocalUiDispatcher
import tw.com.valrovio.ui.component.button.LoginButton
import tw.com.valrovio.ui.component.text.ContentText

/**
 * Login prompt composable, which shows an image, a message and a login button.
 */
@Composable
private fun NotificationLoginView(modifier: Modifier = Modifier) {
    val dispatch = LocalUiDispatcher.current
    // Remembered so the same source survives recomposition. With indication = null below, the
    // swallowed clicks show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .focusable()
            // Swallows clicks so they don't reach the content underneath
            .clickable(interactionSource = interactionSource, indication = null) { }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.layout_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f gives this column all height left after the button and bottom spacer, so
            // the image and message are centred in the space above, and the button stays pinned
            // near the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null description makes screen readers skip the image, so the message text
                // carries the meaning.
                Image(
                    painter = painterResource(R.mipmap.notification_login),
                    contentDescription = null
                )
                Spacer(Modifier.height(24.dp))
                ContentText(text = stringResource(R.string.login_to_view_notification))
            }
            LoginButton(
                onClick = { dispatch(NotificationContract.UiEvent.OnLoginButtonClick) },
                modifier = Modifier.fillMaxWidth()
            )
            // Keeps the login button 48dp above the bottom edge. Removing it would drop the button
            // onto the edge.
            Spacer(Modifier.height(48.dp))
        }
    }
}
