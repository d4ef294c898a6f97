/*
 * A dialog that places every caller's content inside a shared frame with a title, an optional
 * subtitle and two buttons. The frame is inflated and set once at construction, and the overridden
 * setContentView puts caller views into its content area instead of replacing the frame. Set
 * widthMode before setContentView, because the width is applied only at that call.
 */
package tw.com.valrovio.ui.common

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewBaseDialogBinding

open class BaseDialog(context: Context) : Dialog(context) {
  private val v = CustomViewBaseDialogBinding.inflate(layoutInflater)
  var widthMode = WidthMode.WRAP_CONTENT

  init {
    // The transparent window background lets the frame's own background show.
    window?.setBackgroundDrawableResource(R.color.transparent)
    // The super call is needed here, because the override would put the frame inside its own
    // content area.
    super.setContentView(v.root)
  }

  override fun setContentView(view: View) {
    if (widthMode == WidthMode.MATCH_PARENT) {
      // Example: on a screen 1080 px wide, the content and window become 918 px wide.
      val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
      window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
      view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    // Earlier content is removed, so a second call replaces it instead of stacking views.
    v.contentLayout.removeAllViews()
    v.contentLayout.addView(view)
  }

  fun setTitle(title: String) {
    v.title.text = title
  }

  fun setSubtitle(subtitle: String) {
    v.subtitle.visibility = View.VISIBLE
    v.subtitle.text = subtitle
  }

  fun setLeftButton(text: String, onClick: () -> Unit) {
    v.leftButton.text = text
    // The dialog is not dismissed here; onClick must call dismiss if the button should close it.
    v.leftButton.setOnClickListener { onClick() }
  }

  fun setRightButton(text: String, onClick: () -> Unit) {
    v.rightButton.text = text
    v.rightButton.setOnClickListener { onClick() }
  }

  fun setRightButtonIsEnable(isEnable: Boolean) {
    v.rightButton.isEnabled = isEnable
  }
}
