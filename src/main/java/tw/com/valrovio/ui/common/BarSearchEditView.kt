/*
 * A search bar built as a LinearLayout: it inflates its own layout into itself and forwards each
 * public call to one of the inflated children, such as the edit field, the label text, the search
 * view, the icon, the clear button or the background layout. Callers style it, attach listeners
 * and can switch it from an editable field to a read-only label.
 */
package tw.com.valrovio.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.text.method.ReplacementTransformationMethod
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewBarSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

@SuppressLint("CustomViewStyleable")
class BarSearchEditView : LinearLayout {
  private lateinit var v: CustomViewBarSearchBinding

  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs)
  }

  /**
   * Every constructor calls this, so the lateinit binding is set before any public method can run;
   * inflating with this as root attaches the layout's children to this view.
   */
  private fun init(context: Context, attrs: AttributeSet?) {
    val view = inflate(context, R.layout.custom_view_bar_search, this)
    v = CustomViewBarSearchBinding.bind(view)
  }

  fun setInputTextHint(title: String) {
    v.inputText.hint = title
  }

  fun setInputText(text: String) {
    v.inputText.setText(text)
  }

  /**
   * This switches the bar into label mode: the edit field is hidden and the given title is shown
   * in its place.
   */
  fun setNoneTypeTitle(title: String) {
    v.inputText.gone()
    v.noneTypeModeText.show()
    v.noneTypeModeText.text = title
  }

  /**
   * Both arguments go straight to View.measure, so they must be MeasureSpec values, not raw
   * pixels; call this before getSearchViewMeasureHeight, which only reads the last measured
   * result.
   */
  fun setSearchViewMeasure(width: Int, height: Int) {
    v.searchView.measure(width, height)
  }

  fun searchViewRequestFocus() {
    v.searchView.requestFocus()
  }

  fun getSearchViewMeasureHeight() = v.searchView.measuredHeight

  /**
   * This changes the existing layout params in place and requests no new layout, so the new size
   * shows on the next layout pass.
   */
  fun setSearchIconLayout(width: Int, height: Int) {
    v.searchIcon.layoutParams.width = width
    v.searchIcon.layoutParams.height = height
  }

  fun showBarClean() {
    v.barClean.show()
  }

  fun hideBarClean() {
    v.barClean.gone()
  }

  fun setBarCleanClickListener(listener: OnClickListener) {
    v.barClean.setOnClickListener(listener)
  }

  fun setInputTextTransformationMethod(method: ReplacementTransformationMethod) {
    v.inputText.transformationMethod = method
  }

  /**
   * Watchers are added, not replaced, so calling this twice leaves both watchers active, unlike
   * the click setters, which keep only the last listener.
   */
  fun setInputTextTextChangedListener(listener: TextWatcher) {
    v.inputText.addTextChangedListener(listener)
  }

  fun setInputTextClickListener(listener: OnClickListener) {
    v.inputText.setOnClickListener(listener)
  }

  fun setEditorActionListener(listener: TextView.OnEditorActionListener) {
    v.inputText.setOnEditorActionListener(listener)
  }

  /**
   * Focus is requested first because the input method only opens for the view that holds focus.
   */
  fun showKeyboardWithInputText() {
    val imm = v.inputText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    v.inputText.requestFocus()
    imm.showSoftInput(v.inputText, 0)
  }

  /**
   * The value goes to setBackgroundResource, so it must be a resource ID such as a color or
   * drawable resource, not an ARGB color value.
   */
  fun setBackground(color: Int) {
    v.bgLayout.setBackgroundResource(color)
  }

  /**
   * Both text views get the same size (in sp), so the text keeps its size when the bar switches to
   * label mode.
   */
  fun setInputTextSize(size: Float) {
    v.inputText.textSize = size
    v.noneTypeModeText.textSize = size
  }
}
