/*
 * Inflates a title layout into this FrameLayout and sets its text through bind. The preview
 * message view uses it for its heading.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewMemberCustomerServicePreviewTitleBinding

class MemberCustomerServicePreviewTitleCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached at inflation, so the layout is this view's child from construction on.
     */
    private val binding = CustomViewMemberCustomerServicePreviewTitleBinding.inflate(
        /* inflater = */ LayoutInflater.from(context), /* parent = */ this, /* attachToParent = */ true
    )

    fun bind(title: String) {
        binding.previewTitle.setText(title)
    }
}
