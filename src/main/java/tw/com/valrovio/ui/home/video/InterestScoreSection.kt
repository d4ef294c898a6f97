/*
 * Shows a translucent rounded panel with a question above a row of tappable stars, and reports the
 * chosen score to the caller. InterestScoreSection draws the panel and passes its onScoreChange
 * callback down to ScoreStarRow. ScoreStarRow keeps the selected score in its own remembered state
 * and lights every star up to that score. Each star is drawn by ScoreStarIcon, whose click first
 * reports the 1-based score and then updates the row state. The caller only receives scores and
 * cannot set or reset the score shown.
 */
package tw.com.valrovio.ui.home.video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun InterestScoreSection(
    modifier: Modifier = Modifier,
    questionText: String,
    onScoreChange: (Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(
                color = Color.Black.copy(alpha = 0.5f),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Text(
            text = questionText,
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
            ),
        )
        // Only the callback is passed, so the panel always uses the defaults of five 16dp stars.
        ScoreStarRow(onScoreChange = onScoreChange)
    }
}

@Composable
private fun ScoreStarRow(
    modifier: Modifier = Modifier,
    starSize: Dp = ScoreStarRowDefault.STAR_DEFAULT_SIZE.dp,
    starCount: Int = ScoreStarRowDefault.STAR_DEFAULT_COUNT,
    onScoreChange: (Int) -> Unit,
) = Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
    modifier = modifier,
) {
    // Selected score, where 0 means no star is lit; being remembered inside the row, it survives
    // recomposition but is lost if the row leaves composition.
    val star = remember { mutableIntStateOf(0) }
    repeat(starCount) { index ->
        val index = index + 1   // 從 1 開始
        // For example, after a tap on the third star the score is 3, so stars 1 to 3 are lit and
        // stars 4 and 5 show only a border.
        val isLight = index <= star.intValue
        // Keyed on the callback and index, so each star keeps the same lambda across
        // recompositions; the lambda reads star when clicked, so star need not be a key.
        val onStarClick = remember(onScoreChange, index) {
            { onScoreChange(index); star.intValue = index }
        }
        ScoreStarIcon(starSize, onStarClick, isLight)
    }
}

@Composable
private fun ScoreStarIcon(
    starSize: Dp,
    onStarClick: () -> Unit,
    isLight: Boolean,
) {
    // The unbounded ripple may draw beyond the small star square, and contentDescription is null,
    // so the stars carry no accessibility label.
    Image(
        painter = if (isLight)
            painterResource(R.drawable.vc_star_light)
        else
            painterResource(R.drawable.vc_star_border_white),
        contentDescription = null,
        modifier = Modifier
            .size(starSize)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false),
                onClick = onStarClick
            )
    )
}

/**
 * Sample question with a no-op callback; taps still light stars because the row holds its own
 * state.
 */
@Preview
@Composable
private fun InterestScoreSectionPreview() {
    InterestScoreSection(
        questionText = "你對這個有興趣嗎",
        onScoreChange = {}
    )
}
