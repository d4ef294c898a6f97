/*
 * Custom view with an order button and a promotion label, filled in by setOrderBtn from an
 * HsrIntroduce. A click on the button reports that item's link data to the listener. The listener
 * is lateinit, so setListener must run before the button is tapped, or the click throws.
 */
package tw.com.valrovio.ui.hsr.introduce

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrIntroduce
import tw.com.valrovio.api.response.hsr.LinkData
import tw.com.valrovio.databinding.LabelAfterTextBtnBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class LabelAfterTextButton (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs){
    private val binding = LabelAfterTextBtnBinding.bind(inflate(context, R.layout.label_after_text_btn, this))
    private lateinit var listener: HsrIntroduceLabelBtnListener

    fun setListener(listener: HsrIntroduceLabelBtnListener){
        this.listener = listener
    }

    fun setOrderBtn(hsrIntroduce: HsrIntroduce){
        // The handler keeps the HsrIntroduce passed in here, so calling setOrderBtn again replaces
        // it with the new item's link data.
        binding.goToOrder.setOnClickListener {
            listener.onAddOnButtonClick(hsrIntroduce.linkData)
        }
        setAddOnLabel(hsrIntroduce.productPromotion)
    }

    fun setBtnTitle(text: String){
        binding.goToOrderText.text = text
    }

    /**
     * If the promotion passes isNotNullAndNotEmpty, it becomes the label text and the label is
     * shown. Otherwise the label is hidden with gone and its old text is left as it was.
     */
    private fun setAddOnLabel(productPromotion: String?){
        if (productPromotion.isNotNullAndNotEmpty()){
            binding.addOnHsrLabel.text = productPromotion
            binding.addOnHsrLabel.show()
        }else{
            binding.addOnHsrLabel.gone()
        }
    }
    interface HsrIntroduceLabelBtnListener{
        fun onAddOnButtonClick(linkData: LinkData?)
    }
}
