/*
 * Draws a full-width bar that holds one action at the bottom of a screen. A Surface with a shadow
 * holds a thin top divider and, below it, a fixed-height clickable box with a centered single-line
 * HeaderText label. Callers supply the background and text colors. Three previews show the bar in
 * different color pairings.
 */
package tw.com.valrovio.ui.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.ui.component.text.HeaderText

@Composable
fun BottomButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 58.dp,
    backgroundColor: Color,
    textColor: Color,
    dividerColor: Color = Color(0xffe7e7e7),
    onClick: () -> Unit = {}
) {
    // The 8.dp shadow sets the bar apart from the content above it, and zero tonal elevation keeps
    // backgroundColor as given.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 8.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(thickness = 1.dp, color = dividerColor)

            // Only this box handles clicks, so the divider stays outside the touch and ripple
            // area. Passing a null interactionSource lets clickable manage its own.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonHeight)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // maxLines = 1 keeps a long label on one line within the fixed buttonHeight.
                HeaderText(text, maxLines = 1, color = textColor)
            }
        }
    }
}

@Preview
@Composable
private fun BottomButtonPreview() {
    BottomButton(
        "刪除",
        Modifier.padding(horizontal = 16.dp),
        backgroundColor = colorResource(R.color.white),
        textColor = colorResource(R.color.red_bright),
        onClick = {},
    )
}

@Preview
@Composable
private fun BottomButtonPrimaryPreview() {
    BottomButton(
        "登入",
        Modifier.padding(horizontal = 16.dp),
        backgroundColor = colorResource(R.color.calendar_note_selected),
        textColor = colorResource(R.color.white),
        onClick = {},
    )
}

/**
 * The disabled look comes only from colors: a gray background and white text at 60% alpha.
 * BottomButton has no enabled parameter, so the box stays clickable.
 */
@Preview
@Composable
private fun BottomButtonDisabledPreview() {
    BottomButton(
        "立即付款",
        Modifier.padding(horizontal = 16.dp),
        backgroundColor = colorResource(R.color.veryLightGray),
        textColor = colorResource(R.color.white).copy(alpha = 0.6f),
        onClick = {},
    )
}
