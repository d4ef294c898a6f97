/*
 * Draws a login button as a clickable Surface, using the theme's extraSmall shape and two colour
 * resources, with a centred label taken from a string resource. The button takes the caller's
 * callback and modifier, and the preview renders it with a no-op click.
 */
package tw.com.valrovio.ui.component.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import tw.com.valrovio.R

@Composable
fun LoginButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraSmall,
        color = colorResource(id = R.color.amethyst),
        contentColor = colorResource(id = R.color.white)
    ) {
        // The text fills the full width so that center alignment can take effect, and the vertical
        // padding adds 10 dp above and below the label.
        Text(
            text = stringResource(id = R.string.login),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun LoginButtonPreview() {
    LoginButton(onClick = {})
}
