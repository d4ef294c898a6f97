/*
 * A title bar built from custom_view_title: every constructor inflates that layout into this
 * LinearLayout and binds it, and the setters then write text, colours, images and a click handler
 * onto the bound child views. binding is lateinit and is assigned only in init, which each
 * constructor calls. Colour setters take strings parsed by Color.parseColor, which throws
 * IllegalArgumentException for a string it cannot parse.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.extension.invisible

class Title : LinearLayout {

  private lateinit var binding: CustomViewTitleBinding

  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    // With this as the root, View.inflate attaches the layout to this view and returns this, so
    // bind(v) finds the children inside it.
    val v = View.inflate(context, R.layout.custom_view_title, this)
    binding = CustomViewTitleBinding.bind(v)
  }

  fun setTitleText(title: String) {
    binding.titleText.text = title
  }

  fun hideSeparationLine() {
    binding.topView.invisible()
    binding.bottomView.invisible()
  }

  fun setBackgroundLayoutColor(backgroundColor: String) {
    binding.backgroundLayout.setBackgroundColor(Color.parseColor(backgroundColor))
  }

  /**
   * TextView reads a plain float size here in sp units.
   */
  fun setTitleTextSize(textSize: Float) {
    binding.titleText.textSize = textSize
  }

  fun setRightText(title: String) {
    binding.rightSubText.text = title
  }

  fun setRightSubTextColor(color: String) {
    binding.rightSubText.setTextColor(Color.parseColor(color))
  }

  fun setRightImage(resId: Int) {
    binding.rightSubImage.setImageResource(resId)
  }

  /**
   * The listener goes on the whole right click area, covering both the right text and the right
   * image.
   */
  fun setOnRightTitleClickListener(listener: OnClickListener) {
    binding.rightTitleClickLayout.setOnClickListener(listener)
  }
}
