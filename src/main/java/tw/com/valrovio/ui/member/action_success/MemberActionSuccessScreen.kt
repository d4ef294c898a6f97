/*
 * Shows a full-screen confirmation after a member action. It has a top bar with a close icon, then
 * a scrollable column with an icon, a centered title, body text and a login button. The screen
 * holds no state of its own: it reads the icon, title and body only from `state.uiState`. Every
 * tap goes out through the single `onIntent` callback: the close icon sends `CloseClick` and the
 * button sends `LoginClick`. A preview renders the screen with sample registration text.
 */
package tw.com.valrovio.ui.member.action_success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.theme.AppTheme
import tw.com.valrovio.ui.common.compose.ColaBar
import tw.com.valrovio.ui.common.compose.ColaBarIcon

/**
 * The caller owns the contract state and decides what each intent does, since this composable only
 * renders and forwards clicks.
 */
@Composable
fun MemberActionSuccessScreen(
    modifier: Modifier = Modifier,
    state: MemberActionSuccessContract.State,
    onIntent: (MemberActionSuccessContract.Intent) -> Unit
) {
    // The theme is applied inside the screen, so the color and typography values read below come
    // from `AppTheme`.
    AppTheme {
        // Both the background modifier and `containerColor` are set to the same white, so the
        // whole screen area stays white.
        Scaffold(
            modifier = modifier.fillMaxSize().background(AppTheme.colorScheme.surface.neutral.white),
            topBar = {
                ColaBar(
                    actionIcons = {
                        ColaBarIcon(
                            painter = painterResource(R.drawable.vc_close),
                            onClick = {
                                onIntent(MemberActionSuccessContract.Intent.CloseClick)
                            }
                        )
                    }
                )
            },
            containerColor = AppTheme.colorScheme.surface.neutral.white
        ) {
            // Scaffold's inner padding `it` is applied first, which keeps the content below the
            // top bar. The trailing lambda becomes `onLoginClick`.
            MemberActionSuccessContent(
                state = state.uiState,
                modifier = Modifier.padding(it).fillMaxSize()
            ) {
                onIntent((MemberActionSuccessContract.Intent.LoginClick))
            }
        }
    }
}

@Composable
private fun MemberActionSuccessContent(
    modifier: Modifier,
    state: MemberActionSuccessUiState,
    onLoginClick: () -> Unit
) {
    // The padding comes after `verticalScroll`, so it lies inside the scrollable area and scrolls
    // with the content. Long body text scrolls instead of being clipped.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative (`contentDescription` is null) and is drawn at a fixed 100×97
        // dp, whatever the resource's own size.
        Image(
            painter = painterResource(state.iconRes),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 97.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.text.neutral.bodyBase,
            style = AppTheme.typography.display01Semibold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(40.dp))
        // No `textAlign` is given, so the body uses the default alignment, unlike the centered
        // title. Line breaks inside `state.content` are kept.
        Text(
            text = state.content,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.text.neutral.bodyBase,
            style = AppTheme.typography.body03Regular
        )
        Spacer(Modifier.height(40.dp))
        LoginButton(modifier = Modifier.fillMaxWidth(), onClick = onLoginClick)
    }
}

@Composable
private fun LoginButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // `heightIn(40.dp)` only sets a minimum height. The label's 12 dp of vertical padding plus its
    // line height can make the button taller.
    Surface(
        onClick = onClick,
        modifier = modifier.heightIn(40.dp),
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colorScheme.surface.brandSecondary.base,
        contentColor = AppTheme.colorScheme.text.neutral.white
    ) {
        // The button label is fixed here and is not taken from the UI state.
        Text(
            text = "會員登入",
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            style = AppTheme.typography.title04Regular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The preview fills the UI state by position (icon, title, body) and ignores every intent.
 */
@Preview(showSystemUi = true)
@Composable
private fun MemberActionSuccessScreenPreview() {
    MemberActionSuccessScreen(
        state = MemberActionSuccessContract.State(
            MemberActionSuccessUiState(
                R.drawable.ic_signup,
                "完成會員註冊",
                "會員註冊確認信函已寄送到您填寫的電子信箱，您可以確認是否有收到，\n若未收到，可能是電子信箱填寫有誤，請至會員資料修改確認。\n\n若您即將進行商品訂購，請點選下方會員登入按鈕，確認是否可以正常登入。"
            )
        ),
        onIntent = {}
    )
}
