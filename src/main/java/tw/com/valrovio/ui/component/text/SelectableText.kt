package tw.com.valrovio.ui.component.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R

/**
 * One row of a pick-one list: the whole row is the tap target, and the chosen row shows its label
 * in the brand colour and bold, so the current choice reads at a glance.
 */
@Composable
fun SelectableText(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        text = label,
        color = colorResource(if (selected) R.color.colorPrimaryDark else R.color.gray_800),
        style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    )
}
