/*
 * A promo-code row that inflates its layout into itself and switches between a hint and a result
 * block. It can also show or clear an error line, and it recolors its title, icon and hint for the
 * enabled or disabled state. setPromoResultText and clearPromoResultText are counterparts that
 * flip promoHint and resultLayout with the show and gone extensions in opposite directions. The
 * error line is toggled on its own, apart from them. setIsEnabled changes only colors and the
 * image, not click handling.
 */
package tw.com.valrovio.ui.common.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaPromoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class ColaPromoView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * attachToParent is true, so the inflated root is added as a child of this FrameLayout.
     */
    private val binding = CustomViewColaPromoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setClearButtonClickListener(listener: ((View) -> Unit)?) {
        binding.clearBtn.setOnClickListener(listener)
    }

    fun setPromoResultText(text: String) {
        binding.promoHint.gone()
        binding.resultLayout.show()
        binding.promoResult.text = text
    }

    fun clearPromoResultText() {
        binding.promoHint.show()
        // promoResult keeps its old text; only its container is switched.
        binding.resultLayout.gone()
    }

    fun setErrorText(text: String) {
        binding.errorText.show()
        binding.errorText.text = text
    }

    fun clearErrorText() {
        binding.errorText.gone()
    }

    fun setIsEnabled(isEnabled: Boolean) {
        when (isEnabled) {
            true -> {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                binding.image.setImageResource(R.drawable.promo_code)
                binding.promoHint.setTextColor(ContextCompat.getColor(context, R.color.gray_700))
            }

            false -> {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.gray_600))
                binding.image.setImageResource(R.drawable.promo_code_disable)
                binding.promoHint.setTextColor(ContextCompat.getColor(context, R.color.gray_600))
            }
        }
    }
}
