/*
 * Renders one consult detail block inside a frame. The detail's title goes to the preview title
 * view, then one inflated text row is stacked in textLinear for each entry in the detail's text
 * list.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.api.response.member.ConsultDetail
import tw.com.valrovio.databinding.CustomViewMemberCustomerServicePreviewInformationBinding
import tw.com.valrovio.databinding.ItemMemberCustomerServicePreviewTextBinding

class MemberCustomerServicePreviewInformationView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this frame's child as soon
     * as the view is constructed.
     */
    private val binding = CustomViewMemberCustomerServicePreviewInformationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * 綁定文字
     *
     * @param detail
     */
    fun bind(detail: ConsultDetail) {
        binding.run {
            // 綁定title文字
            previewTitleCustomView.bind(detail.title)

            // 綁定內容1~N
            detail.textList.forEach {
                val textView = ItemMemberCustomerServicePreviewTextBinding.inflate(
                    LayoutInflater.from(context)
                ).root
                textView.text = it.text
                // Rows are appended without clearing textLinear first, so a second bind call adds
                // a second set of rows.
                textLinear.addView(textView)
            }
        }
    }
}
