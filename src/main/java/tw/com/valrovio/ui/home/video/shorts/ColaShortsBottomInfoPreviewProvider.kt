/*
 * Supplies three captions as preview parameters, each extending the previous one, so layouts can
 * be previewed with short, longer and very long text.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ColaShortsBottomInfoPreviewProvider : PreviewParameterProvider<String> {
    override val values = sequenceOf(
        "#峇里島 不只是一座度假島嶼",
        "#峇里島 不只是一座度假島嶼豐富的文化、自然景觀、戶外活動...萬種風情",
        "#峇里島 不只是一座度假島嶼豐富的文化、自然景觀、戶外活動...萬種風情榮登2025年Tripadvisor旅行者之選No.2這區只出現完整標題的文字只出現完整標題",
    )
}
