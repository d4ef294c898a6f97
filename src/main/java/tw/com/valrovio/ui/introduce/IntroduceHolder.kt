/*
 * Binds one Introduce page's image, title and subtitle into its row, and shows or hides the start
 * button. setResource must be called before a shown button is clicked, because the click handler
 * reads the lateinit listener.
 */
package tw.com.valrovio.ui.introduce

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemIntroduceBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class IntroduceHolder(private val v: ItemIntroduceBinding) : RecyclerView.ViewHolder(v.root) {

    interface IntroduceHolderListener {
        fun startBtnClick()
    }

    private lateinit var listener: IntroduceHolderListener

    /**
     * Returns this so the adapter can chain it onto construction and return the holder directly.
     */
    fun setResource(listener: IntroduceHolderListener): IntroduceHolder {
        this.listener = listener
        return this
    }

    fun setResult(introduce: Introduce, isShowStart: Boolean) {
        v.image.setImageResource(introduce.imageResource)
        v.title.setText(introduce.title)
        v.subTitle.setText(introduce.subTitle)

        v.start.apply {
            if (isShowStart) {
                show()
                v.start.setOnClickListener { listener.startBtnClick() }
            } else {
                invisible()
            }
        }
    }

    fun setImageViewCenterCrop() {
        v.image.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
