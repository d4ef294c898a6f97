/*
 * Wraps an AlertDialog around the inflated ColaDialogBinding layout. Callers fill in texts,
 * buttons, listeners, consent and mode, then call showDialog. The only state kept outside the
 * views is dialogMode and the consent flag. Both setDialogMode and setContent re-run
 * updateLayoutMode, so mode and content can be set in either order.
 */
package tw.com.valrovio.ui.common

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ColaDialogBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

@Suppress("unused")
class ColaDialog(private val context: Context) {
    private val binding = ColaDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Must stay below binding: createDialog reads binding.root, and Kotlin runs property
     * initializers in declaration order, so swapping the two would reach an uninitialized binding.
     */
    private val dialog: AlertDialog = createDialog()
    /**
     * Mirrors the consent checkbox. Only the listeners installed by setConsent update it, and it
     * is read through isConsentChecked.
     */
    private var isConsentCheck = false

    private var dialogMode: ColaDialogMode = ColaDialogMode.NORMAL

    fun setCenterButtonClickListener(listener: View.OnClickListener) {
        binding.centerButton.setOnClickListener(listener)
    }

    fun setLeftButtonClickListener(listener: View.OnClickListener) {
        binding.leftButton.setOnClickListener(listener)
    }

    fun setRightButtonClickListener(listener: View.OnClickListener) {
        binding.rightButton.setOnClickListener(listener)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        dialog.show()
    }

    fun setDialogNotCancelable() {
        dialog.setCancelable(false)
    }

    fun setDialogMode(mode: ColaDialogMode) {
        dialogMode = mode
        updateLayoutMode()
    }

    fun setTitle(text: String) {
        binding.title.text = text
        // An empty title hides the view entirely instead of leaving a blank gap.
        binding.title.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setSubtitle(text: String) {
        binding.subtitle.text = text
        binding.subtitle.show()
    }

    fun setContent(text: String) {
        binding.content.text = text
        binding.content.show()
        binding.contentLayout.show()
        // Re-applies the mode styling so that in ALERT mode the height cap is measured against the
        // new content.
        updateLayoutMode()
    }

    fun showCenterButton() {
        // The center button and the left/right pair are exclusive: showing the center one hides
        // both side buttons, and no method here shows them again.
        binding.centerButton.show()
        binding.leftButton.gone()
        binding.rightButton.gone()
    }

    fun setCenterButtonText(text: String) {
        binding.centerButton.text = text
        binding.centerButton.show()
        binding.leftButton.gone()
        binding.rightButton.gone()
    }

    fun setLeftButtonText(text: String) {
        // Only the label changes. Visibility of the side buttons comes from the layout or from the
        // center-button methods.
        binding.leftButtonText.text = text
    }

    fun setLeftButtonRemark(text: String) {
        binding.leftButtonRemark.text = text
        binding.leftButtonRemark.show()
    }

    fun setRightButtonText(text: String) {
        binding.rightButtonText.text = text
    }

    fun setRightButtonRemark(text: String) {
        binding.rightButtonRemark.text = text
        binding.rightButtonRemark.show()
    }

    fun setConsent(text: String) {
        binding.consentMemo.text = text
        binding.consentLayout.show()
        // Resets both the box and the flag on every call, so a reused dialog starts unchecked.
        binding.consentBox.isChecked = false
        isConsentCheck = false

        // A click on the box has already toggled it, so the flag just copies the new state.
        binding.consentBox.setOnClickListener {
            isConsentCheck = binding.consentBox.isChecked
        }
        // A click elsewhere on the row toggles the box by hand, making the whole row act as the
        // checkbox.
        binding.consentLayout.setOnClickListener {
            binding.consentBox.isChecked = !binding.consentBox.isChecked
            isConsentCheck = binding.consentBox.isChecked
        }
    }

    // Without a consent text there is nothing to agree to, so it counts as checked.
    fun isConsentChecked(): Boolean {
        return if (binding.consentMemo.text.isNotEmpty()) isConsentCheck else true
    }

    private fun createDialog(): AlertDialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .create()
        .apply {
            // Runs on the freshly created dialog, before showDialog ever shows it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // A transparent window lets the inflated layout's own background define the visible
            // dialog shape.
            window?.setBackgroundDrawableResource(R.color.transparent)
        }

    private fun updateLayoutMode() {
        // Only ALERT gets special styling; NORMAL and any other value fall to the else branch.
        when (dialogMode) {
            ColaDialogMode.ALERT -> {
                setLayoutMaxHeight()
                binding.content.setTextColor(Color.parseColor("#333333"))
                binding.scrollView.setBackgroundColor(Color.parseColor("#F8F8FA"))
                // Horizontal padding is getDp(24) in ALERT versus getDp(50) otherwise; vertical
                // padding is zero in both cases.
                binding.rootLayout.setPadding(getDp(24), 0, getDp(24), 0)
            }

            else -> {
                binding.content.setTextColor(Color.parseColor("#6E6E6E"))
                binding.scrollView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.rootLayout.setPadding(getDp(50), 0, getDp(50), 0)
            }
        }
    }

    private fun setLayoutMaxHeight() {
        // Posting defers the check until after layout, because before layout the content height
        // would still read as zero.
        binding.content.post {
            // Content no taller than getDp(350) leaves the scroll view's params untouched; taller
            // content fixes it at that height with full width, so the text scrolls.
            if (binding.content.height > getDp(350)) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getDp(350)
                )
                binding.scrollView.layoutParams = layoutParams
            }
        }
    }
}
