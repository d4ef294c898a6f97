/*
 * Feeds Compose previews the round and one-way search types, one preview per value.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tw.com.valrovio.ui.mp.home.MpSearchType

class MpSearchTypeProvider : PreviewParameterProvider<MpSearchType> {
        override val values: Sequence<MpSearchType> =
            sequenceOf(MpSearchType.ROUND, MpSearchType.ONE_WAY)
    }
