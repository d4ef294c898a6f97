/*
 * A bottom-sheet body with a title, content text and one cancel button, inflated into this
 * LinearLayout as the binding property initialises; callers fill the texts and attach the cancel
 * handler through the setters.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.databinding.CustomViewTitleAndContentBottomSheetBinding

class TitleAndContentBottomSheet(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot true adds the layout as a child during construction, so every setter can use
     * the bound views at once.
     */
    private val binding = CustomViewTitleAndContentBottomSheetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setContent(content: String) {
        binding.content.text = content
    }

    fun setCancelText(cancelText: String) {
        binding.cancel.text = cancelText
    }

    /**
     * Only the cancel button gets this listener; nothing here dismisses a sheet by itself.
     */
    fun setCancelClickListener(listener: OnClickListener) {
        binding.cancel.setOnClickListener(listener)
    }
}
