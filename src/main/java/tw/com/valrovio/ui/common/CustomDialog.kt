/*
 * Wraps an AlertDialog built around the dialog_version_update layout and lets callers fill, style
 * and show its parts. setDialog must run first because it sets the context, binding and dialog
 * fields that every other method reads. Content setters write into the bound views and make them
 * visible. Text sizes go through a private lookup from a point size to a dimension resource.
 * Getters hand out the raw views so callers can attach their own listeners, and showDialog and
 * dismissDialog open and close the same dialog instance.
 */
package tw.com.valrovio.ui.common

import android.app.AlertDialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogVersionUpdateBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class CustomDialog {
    private lateinit var context: Context
    private lateinit var binding: DialogVersionUpdateBinding

    private lateinit var dialog: AlertDialog

    /**
     * Calling any other method before this one throws UninitializedPropertyAccessException, since
     * all three fields are lateinit. Calling it again replaces the binding and dialog, so later
     * calls affect only the new dialog.
     */
    fun setDialog(context: Context) {
        this.context = context
        binding = DialogVersionUpdateBinding.bind(View.inflate(context, R.layout.dialog_version_update, null))
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog.apply {
            // This runs before show(), which is when the dialog installs its content; requesting a
            // window feature after that throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // A transparent window background means only the layout's own card shows, not the
            // default dialog frame.
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    /**
     * Sizes with no matching dimension, for example 11 or 24, leave the current size unchanged.
     */
    fun setContentSize(pt: Int) {
        binding.dialogMsg.setTextSize(pt)
    }

    fun setTitle(title: String) {
        binding.dialogTitle.text = title
        // Filling the title also makes it visible, and no method here hides it again.
        binding.dialogTitle.show()
    }

    fun setTitleSize(pt: Int) {
        binding.dialogTitle.setTextSize(pt)
    }

    fun setCenterButtonTextSize(pt: Int) {
        binding.centerButton.setTextSize(pt)
    }

    fun setContentTextColor(color: Int) {
        binding.dialogMsg.setTextColor(color)
    }

    fun setTitleColor(color: Int) {
        binding.dialogTitle.setTextColor(color)
    }

    fun setSubTitle(subTitle: String) {
        binding.dialogSubTitle.text = subTitle
        binding.dialogSubTitle.show()
    }

    /**
     * The Int goes straight to setImageResource as a drawable resource id.
     */
    fun setImage(url: Int) {
        binding.dialogImage.show()
        binding.dialogImage.setImageResource(url)
    }

    fun setMatchParentImage(url: String) {
        binding.matchParentImage.show()
        // Glide loads in the background and ties the request to the context's lifecycle.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
        // showing the same url again can skip the download.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.matchParentImage)
    }

    fun getMatchParentImage(): RadiusImageView {
        return binding.matchParentImage
    }

    fun setContent(content: String) {
        binding.dialogMsg.text = content
        binding.dialogMsg.show()
    }

    fun getContent(): TextView {
        return binding.dialogMsg
    }

    fun showCloseButton() {
        binding.close.show()
        // The close view reuses dismissDialog, so it closes the dialog the same way a caller
        // would.
        binding.close.setOnClickListener { dismissDialog() }
    }

    fun getCenterButton(): Button {
        return binding.centerButton
    }

    /**
     * This sets up one-button mode by hiding the left and right buttons. setLeftButton and
     * setRightButton only restyle their views and do not show them again.
     */
    fun setCenterButton(backGroundColorResource: Int, btnText: String, btnTextColorResource: Int) {
        binding.centerButton.show()
        binding.leftButton.gone()
        binding.rightButton.gone()
        binding.centerButton.setBackgroundResource(backGroundColorResource)
        binding.centerButton.setTextColor(btnTextColorResource)
        binding.centerButton.text = btnText
    }

    fun setLeftButton(backGroundColorResource: Int, btnText: String, btnTextColorResource: Int) {
        binding.leftButton.setBackgroundResource(backGroundColorResource)
        binding.leftButton.setTextColor(btnTextColorResource)
        binding.leftButton.text = btnText
    }

    fun setRightButton(backGroundColorResource: Int, btnText: String, btnTextColorResource: Int) {
        binding.rightButton.setBackgroundResource(backGroundColorResource)
        binding.rightButton.setTextColor(btnTextColorResource)
        binding.rightButton.text = btnText
    }

    fun getLeftButton(): TextView {
        return binding.leftButton
    }

    fun getRightButton(): TextView {
        return binding.rightButton
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        dialog.show()
    }

    /**
     * After this call, back presses and outside touches no longer close the dialog; it closes
     * through dismissDialog, for example from the close view.
     */
    fun setDialogNotCancelable() {
        dialog.setCancelable(false)
    }


    fun setCardViewRadius(radius: Float) {
        binding.cardView.radius = radius
    }

    fun showSeparateLine() {
        binding.separateLine.show()
    }

    fun showLeftAndRightSeparateLine() {
        binding.leftAndRightSeparateLine.show()
    }

    fun setButtonLayoutMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // The cast throws ClassCastException unless the button layout sits in a LinearLayout. The
        // margins are in pixels, and setting layoutParams again triggers a new layout pass.
        val params = binding.buttonLayout.layoutParams as LinearLayout.LayoutParams
        params.setMargins(left, top, right, bottom)
        binding.buttonLayout.layoutParams = params
    }

    // Applies the pixel size of the matching pt dimension; unknown sizes are ignored
    private fun TextView.setTextSize(pt: Int) {
        // The call is qualified with the outer class because a plain context here would mean the
        // TextView's own context. getDimension returns pixels, so COMPLEX_UNIT_PX applies them
        // without scaling them twice. For example, a 16dp dimension at density 2 becomes 32px.
        val resources = this@CustomDialog.context.resources
        when (pt) {
            22 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_22_pt_to_dp))
            20 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_20_pt_to_dp))
            18 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_18_pt_to_dp))
            17 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_17_pt_to_dp))
            16 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_16_pt_to_dp))
            15 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_15_pt_to_dp))
            14 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14_pt_to_dp))
            13 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_13_pt_to_dp))
            12 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_12_pt_to_dp))
            10 -> setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_11_pt_to_dp))
            else -> {}
        }
    }

}
