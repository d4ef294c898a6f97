/*
 * Renders a full-width notice strip with a 13dp megaphone icon followed by the given text, on a
 * gray background. Only the text is a parameter. Colors, icon, spacing and font are fixed inside,
 * and the preview shows it with sample notice text.
 */
package tw.com.valrovio.ui.mp.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun MpHomeWarningText(warningText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColaColor.Gray300)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The icon is decorative. With a null contentDescription, accessibility services skip it,
        // so the text alone carries the message.
        Image(
            painter = painterResource(id = R.mipmap.remind_megaphone),
            contentDescription = null,
            modifier = Modifier.size(13.dp)
        )
        // No maxLines is set, so long notices wrap and the row grows taller, with CenterVertically
        // keeping the icon centered beside them.
        Text(
            text = warningText,
            style = TextStyle(color = ColaColor.Gray700, fontSize = 14.sp, fontWeight = FontWeight(500))
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MpHomeWarningTextPreview() {
    MpHomeWarningText(warningText = "提醒公告")
}
