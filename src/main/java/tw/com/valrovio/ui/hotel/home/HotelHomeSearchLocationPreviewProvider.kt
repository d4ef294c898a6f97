/*
 * Gives the preview two inputs, an empty location and a sample city name.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HotelHomeSearchLocationPreviewProvider : PreviewParameterProvider<String> {
    override val values: Sequence<String> = sequenceOf("", "台北市")
}
