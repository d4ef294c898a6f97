/*
 * A vertical LinearLayout that shows a list of small gray text paragraphs, with an optional bullet
 * dot before each one. Content arrives either through set with a ContentConfig or from XML
 * attributes read once at inflation, which build the same config and pass it to set. Each entry is
 * treated as HTML only when parsing changes it.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.extension.dp

/**
 * singleCaption: 單一文字段落
 * isBulletList: 是否在每個段落前顯示項目符號
 * captionItems: 可快速補上文字段落
 */
class CaptionGroupView(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  init {
    setPadding(16.dp, 8.dp, 16.dp, 24.dp)
    orientation = VERTICAL
    // Views created in code have no attributes, so they stay empty until set is called.
    attrs?.let { initView(it) }
  }

  fun set(config: ContentConfig) {
    // Old rows are cleared, so each call replaces the list instead of adding to it.
    removeAllViews()
    // 處理每個項目
    if (config.isBulletList) {
      for (content in config.contentList) {
        // In bullet mode each paragraph is one row that holds the dot and then the text.
        val row = AlignCenterBaselineLayout(context)
        row.addView(createDot())
        row.addView(createTextView(content))
        row.build()
        addView(row)
      }
    } else {
      for (content in config.contentList) {
        val row = createTextView(content)
        addView(row)
      }
    }
  }


  private fun initView(attrs: AttributeSet) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaptionGroupView)
    try {
      val singleCaption = typedArray.getString(R.styleable.CaptionGroupView_singleCaption)
      val isBulletList = typedArray.getBoolean(R.styleable.CaptionGroupView_isBulletList, false)
      // 取得 CaptionItems
      val captionItemsResId = typedArray.getResourceId(R.styleable.CaptionGroupView_captionItems, 0)

      // A captionItems array takes precedence over singleCaption; for example, if both are set,
      // only the array entries are shown, and a blank singleCaption with no array gives an empty
      // list.
      val contentList = when {
        captionItemsResId != 0 -> context.resources.getStringArray(captionItemsResId).toList()
        !singleCaption.isNullOrBlank() -> listOf(singleCaption)
        else -> emptyList()
      }

      // With no content, set is never called, so the view keeps no children.
      if (contentList.isNotEmpty()) {
        val config = ContentConfig(
          contentList = contentList,
          isBulletList = isBulletList
        )
        set(config)
      }
    } finally {
      // Recycling in finally returns the TypedArray even if a lookup throws.
      typedArray.recycle()
    }
  }

  private fun createTextView(content: String): TextView {
    return TextView(context).apply {
      setSmartText(this, content)
      // The size is in sp, and the color matches the dot's tint.
      setTextSize(12f)
      setTextColor(context.getColor(R.color.gray_700))
    }
  }


  private fun createDot(): ImageView {
    return ImageView(context).apply {
      setImageResource(R.drawable.vc_list_dot)  // 項目符號的點
      // 設置顏色
      setColorFilter(ContextCompat.getColor(context, R.color.gray_700), PorterDuff.Mode.SRC_IN)
    }
  }

  /**
   * The input is parsed once; the spanned result is used only when parsing changes the text,
   * otherwise the original string is set unchanged.
   */
  private fun setSmartText(textView: TextView, input: String) {
    val spanned = Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
    val result = spanned.toString()
    // Any change after parsing uses the spanned text, for example "a &amp; b" becomes "a & b".
    if (result != input) {
      // 有 HTML 標籤，使用處理渲染後的內容
      textView.text = spanned
    } else {
      // 沒有 HTML 標籤，直接顯示原始文字
      textView.text = input
    }
  }


  /**
   * The order of contentList sets the row order, and an empty list leaves the view blank.
   */
  data class ContentConfig(
    val contentList: List<String>,
    val isBulletList: Boolean
  )
}
