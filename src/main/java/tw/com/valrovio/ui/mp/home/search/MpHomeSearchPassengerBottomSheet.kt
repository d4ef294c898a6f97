/*
 * Shows a modal bottom sheet where the user sets adult, child and infant counts, starting from the
 * values in the given MpHomeSearchPassenger. PassengerContent holds the three counts as local
 * Compose state. Each PassengerSelector row shows one count and raises minus and plus callbacks
 * that change that state, while StepperButton draws the greyed or active icon for each direction.
 * The edited counts leave the sheet only through onConfirmClick when OK is tapped; dismissing
 * calls onDismiss and reports nothing.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MpHomeSearchPassengerBottomSheet(
    uiSate: MpHomeSearchPassenger,
    onConfirmClick: (adult: Int, child: Int, infant: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest fires when the user swipes the sheet down or taps the scrim. Tapping OK
    // only calls onConfirmClick, so the sheet stays shown until the caller removes it from
    // composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = ColaColor.White500,
    ) {
        PassengerContent(uiSate, onConfirmClick)

    }
}

@Composable
private fun PassengerContent(
    uiSate: MpHomeSearchPassenger,
    onConfirmClick: (adult: Int, child: Int, infant: Int) -> Unit
) {
    // remember has no keys, so uiSate is read only when the sheet first composes. Later changes to
    // uiSate do not reset counts the user is editing, and unconfirmed edits are lost when the
    // sheet leaves composition.
    var adult by remember { mutableIntStateOf(uiSate.adult) }
    var child by remember { mutableIntStateOf(uiSate.child) }
    var infant by remember { mutableIntStateOf(uiSate.infant) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each counter is kept within 0..9 on its own. At 9 the plus button is disabled and at 0
        // the minus button is disabled, so an adult count of 9 shows a greyed plus icon. The three
        // counts are not checked against each other.
        PassengerSelector(
            title = stringResource(R.string.adult_count_limit),
            count = adult,
            isPlusEnabled = adult < 9,
            isMinusEnabled = adult > 0,
            onMinusClick = { adult -= 1 },
            onPlusClick = { adult += 1 }
        )
        ColaHorizontalDivider()
        PassengerSelector(
            title = stringResource(R.string.kid_count_limit),
            count = child,
            isPlusEnabled = child < 9,
            isMinusEnabled = child > 0,
            onMinusClick = { child -= 1 },
            onPlusClick = { child += 1 }
        )
        ColaHorizontalDivider()
        PassengerSelector(
            title = stringResource(R.string.baby_count_limit),
            count = infant,
            isPlusEnabled = infant < 9,
            isMinusEnabled = infant > 0,
            onMinusClick = { infant -= 1 },
            onPlusClick = { infant += 1 }
        )
        // The lambda reads the state values at tap time, so it reports the counts as they are when
        // OK is pressed, not as they were at composition.
        ConfirmButton {
            onConfirmClick(adult, child, infant)
        }
    }
}

@Composable
private fun PassengerSelector(
    title: String,
    count: Int,
    isPlusEnabled: Boolean,
    isMinusEnabled: Boolean,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit

) {
    // The row gets 25dp padding on all sides inside the column's 16dp horizontal padding.
    Row(
        modifier = Modifier
            .padding(25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(600)
            )
        )
        // The weighted Spacer takes all free width, pushing the count and both stepper buttons to
        // the row's end edge while the title stays at the start.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = 7.dp),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            ),
        )
        // The same flag drives both the tint and the enabled state, so a greyed icon always
        // ignores clicks. For example, at count 0 the minus icon is Gray300 and does nothing when
        // tapped.
        StepperButton(
            painter = painterResource(R.mipmap.count_minor),
            tint = if (isMinusEnabled) ColaColor.Purple500 else ColaColor.Gray300,
            isEnabled = isMinusEnabled,
            onClick = onMinusClick,
        )
        StepperButton(
            painter = painterResource(R.mipmap.count_plus),
            tint = if (isPlusEnabled) ColaColor.Purple500 else ColaColor.Gray300,
            isEnabled = isPlusEnabled,
            onClick = onPlusClick,
        )
    }
}

@Composable
private fun StepperButton(
    painter: Painter,
    tint: Color,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // With interactionSource null, clickable creates its own source. The bounded ripple is clipped
    // to the Box, which wraps the icon's size.
    Box(
        modifier = Modifier.clickable(
            interactionSource = null,
            indication = ripple(bounded = true),
            enabled = isEnabled,
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint,
        )
    }
}

@Composable
private fun ConfirmButton(onClick: () -> Unit) {
    // The button fills the column width below the last selector and uses a 4dp corner radius.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColaColor.Blue500,
            contentColor = ColaColor.White500
        ),
        content = {
            Text(text = "OK")
        }
    )
}
