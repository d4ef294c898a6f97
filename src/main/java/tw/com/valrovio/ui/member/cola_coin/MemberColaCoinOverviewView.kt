/*
 * Shows the coin overview figures and a bottom sheet explaining pending coins. set fills the
 * counts and notes from one overview object and rebinds the click handlers. Because of this, the
 * sheet always shows the remark from the latest call. The sheet content is a separately inflated
 * info layout, and set also wires that layout's close button.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.NumberFormat
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookOverview
import tw.com.valrovio.databinding.CustomViewColaCoinOverviewBinding
import tw.com.valrovio.databinding.CustomViewMemberColaCoinPassbookInfoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MemberColaCoinOverviewView(
    context: Context,
    attr: AttributeSet
) : LinearLayout(context, attr) {

    private val binding = CustomViewColaCoinOverviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Inflated without attaching to this view, since it becomes the bottom sheet's content
     * instead.
     */
    private val infoView = CustomViewMemberColaCoinPassbookInfoBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.custom_view_member_cola_coin_passbook_info, this, false)
    )

    /**
     * Groups digits for Taiwan, so 12345 is shown as "12,345".
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.TAIWAN)
    val bottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogRoundCornerTheme).apply {
        setContentView(infoView.root)
    }

    fun set(data: MemberColaCoinPassbookOverview) {
        with(binding) {
            availableCount.text = numberFormat.format(data.availableCount)
            pendingEffectCoinCount.text = numberFormat.format(data.pendingEffectCount)
            expiringSoonNote.text = context.getString(R.string.cola_coin_expiring_soon_note, numberFormat.format(data.expiringSoonCount))
            // An empty expiration time hides the note rather than showing it with a blank value.
            if (data.expirationTime.isEmpty()) {
                expirationTimeNote.gone()
            } else {
                expirationTimeNote.text = context.getString(R.string.cola_coin_expiration_time_note, data.expirationTime)
                expirationTimeNote.show()
            }
            pendingEffect.setOnClickListener {
                // Skips repeated taps while the sheet is already showing.
                if (bottomSheet.isShowing) {
                    return@setOnClickListener
                }

                setInfoText(data.pendingEffectRemark)
                bottomSheet.show()
            }
        }

        infoView.close.setOnClickListener {
            bottomSheet.dismiss()
        }
    }

    private fun setInfoText(remark: String) {
        with(infoView) {
            // The remark is parsed as HTML and given LinkMovementMethod, so any links in it can be
            // tapped.
            pendingEffectRemark.text = Html.fromHtml(remark, Html.FROM_HTML_MODE_LEGACY)
            pendingEffectRemark.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
