package tw.com.valrovio.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * The short brand-coloured bar in front of a home section title, marking where a section starts.
 */
@Composable
fun LeadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(width = 4.dp, height = 16.dp)
            .background(
                color = AppTheme.colorScheme.surface.brandPrimary.base,
                shape = RoundedCornerShape(2.dp)
            )
    )
}
