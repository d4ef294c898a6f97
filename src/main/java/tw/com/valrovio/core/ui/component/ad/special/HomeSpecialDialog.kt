/*
 * Shows a promotional dialog that cannot be dismissed by the system, with one image, a checkbox
 * row and a close icon. HomeSpecialDialog takes the first item of the first module in the ad state
 * and keeps the checkbox value in remembered state. It passes that value to both callbacks, so the
 * caller learns the checkbox choice whether the user taps the image or the close icon.
 * HomeSpecialRemark is a stateless row that draws the checkbox and its label and reports each
 * toggle back to the dialog. The previews build minimal one-item state so the dialog can render.
 */
package tw.com.valrovio.core.ui.component.ad.special

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun HomeSpecialDialog(
    uiState: HomeAdUiState,
    onImageClick: (LinkActionInfo, Boolean) -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // Requires uiState.moduleList and its first module's moduleItemList to be non-empty, because
    // first() throws NoSuchElementException on an empty list. Any other modules or items are
    // ignored.
    val item = uiState.moduleList.first().moduleItemList.first()

    // The checkbox starts unchecked each time the dialog enters composition. remember keeps the
    // value across recompositions, but it is reset once the dialog leaves composition.
    val checkedState = remember { mutableStateOf(false) }

    // The dismiss request is ignored, and back press and outside taps are disabled. The dialog
    // therefore stays visible until the caller stops composing it, typically in response to
    // onImageClick or onDismiss.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImageWithPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2 / 3f),
                    picUrl = item.picUrl,
                    smallPicUrl = item.smallPicUrl,
                    shape = RoundedCornerShape(24.dp),
                    onClick = {
                        onImageClick(
                            LinkActionInfo(
                                groupName = uiState.groupName,
                                moduleText = uiState.moduleList.first().moduleText,
                                itemText = item.itemText,
                                linkParams = item.linkParams,
                                linkType = item.linkType,
                                groupId = uiState.groupId
                            ),
                            checkedState.value
                        )
                    }
                ) {
                    ColaLogoPlaceholder(
                        HomeSpecialDialogDimensions.placeholderLogoWidth,
                        HomeSpecialDialogDimensions.placeholderLogoHeight,
                    )
                }

                // The checkbox state is hoisted here: the row only displays the value it is given
                // and writes changes back through this lambda.
                HomeSpecialRemark(
                    checkedState = checkedState.value,
                    onCheckedChange = {
                        checkedState.value = it
                    }
                )

                // Tapping the close icon only reports the checkbox value to onDismiss; closing the
                // dialog is left to the caller. Passing null for both interactionSource and
                // indication removes the visual press feedback.
                Image(
                    modifier = Modifier
                        .size(50.dp)
                        .clickable(interactionSource = null, indication = null) {
                            onDismiss(checkedState.value)
                        },
                    painter = painterResource(R.drawable.vc_close_circle),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
private fun HomeSpecialRemark(
    checkedState: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The whole row is the toggle target with Role.Checkbox. Because the Checkbox below passes
    // null for onCheckedChange, taps on it are handled by this row rather than by a second
    // handler. onValueChange ignores its argument and sends the negation of checkedState, which
    // equals the value that toggleable would pass.
    Row(
        modifier = Modifier.toggleable(
            value = checkedState,
            interactionSource = null,
            indication = null,
            onValueChange = { onCheckedChange(!checkedState) },
            role = Role.Checkbox
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The colours come from AppTheme. The checkmark and the unchecked outline both use the
        // same white surface colour, and only the checked fill uses the brand colour.
        Checkbox(
            checked = checkedState,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colorScheme.text.brandPrimary.base,
                uncheckedColor = AppTheme.colorScheme.surface.neutral.white,
                checkmarkColor = AppTheme.colorScheme.surface.neutral.white
            )
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.do_not_show_today),
            style = TextStyle(
                color = AppTheme.colorScheme.surface.neutral.white,
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp
            )
        )
    }
}

@Preview
@Composable
private fun HomeSpecialDialogPreview() {
    // Empty strings are enough here. The only requirement is that each list holds one element, so
    // that the dialog's first() calls succeed.
    val item = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "",
        smallPicUrl = "",
        itemPrice = "",
        originalItemPrice = "",
        itemText = "test",
        tagText = ""
    )

    val module = HomeAdModule(
        moduleRemark = "",
        moduleText = "",
        moduleItemList = listOf(item)
    )

    val state = HomeAdUiState(
        groupId = "",
        groupName = "",
        moduleList = listOf(module)
    )

    HomeSpecialDialog(
        uiState = state,
        onImageClick = { _, _ -> },
        onDismiss = { },
    )
}

@Preview
@Composable
private fun HomeSpecialRemarkPreview() {
    // Renders the row in its checked state, so the brand checked colour and the checkmark are
    // visible.
    HomeSpecialRemark(
        checkedState = true,
        onCheckedChange = { }
    )
}
