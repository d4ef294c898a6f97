/*
 * Builds a vertical list of module rows inside the inflated layout's rootLayout. set() drops
 * modules that have neither a picture URL nor text, clears the previous rows, then adds a text row
 * or an image row for each remaining module. Both row types forward taps to the listener passed to
 * set(), so set() must run before any row can be clicked. alreadyShowViewCount is reset on each
 * set() and counts rows as they finish showing: text rows at once, and image rows when Glide
 * reports either success or failure.
 */
package tw.com.valrovio.ui.mp.home.special

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpHomeSpecialBinding
import tw.com.valrovio.databinding.ItemMpHomeSpecialImageTypeItemBinding
import tw.com.valrovio.databinding.ItemMpHomeSpecialTextTypeItemBinding
import tw.com.valrovio.model.ticket.ModuleItem

class MpHomeSpecialCustomView (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as the root attaches the layout to the view itself, and bind wraps the
     * result. The row helpers shadow this name with their own bindings, so they reach this one
     * through this.v.
     */
    private val v = CustomViewMpHomeSpecialBinding.bind(View.inflate(context, R.layout.custom_view_mp_home_special, this))
    private var alreadyShowViewCount = 0
    private lateinit var listener: MpHomeSpecialCustomViewListener
    private var moduleList = listOf<ModuleItem>()

    fun set(moduleList: List<ModuleItem>, listener: MpHomeSpecialCustomViewListener) {
        alreadyShowViewCount = 0
        this.listener = listener
        // A module is kept if it has a picture URL or non-empty text, and picUrl alone then
        // decides the row type. For example, a null picUrl with text "" is dropped, a null picUrl
        // with text "A" becomes a text row, and a URL with empty text becomes an image row.
        this.moduleList = moduleList.filter { !(it.picUrl.isNullOrEmpty() && it.itemText.isEmpty()) }

        // Clearing first keeps repeated set() calls from stacking new rows on top of the previous
        // list's rows.
        v.rootLayout.removeAllViews()

        for (moduleItem in this.moduleList) {
            if (moduleItem.picUrl.isNullOrEmpty()) {
                val textTypeView = getTextTypeView(moduleItem)

                v.rootLayout.addView(textTypeView)

                /** 文字的直接放在rootLayout裡面 */
                alreadyShowViewCount ++
            } else {
                val imageTypeView = getImageTypeView(moduleItem)

                v.rootLayout.addView(imageTypeView)

                /** 照片要等glide的實際callback再加 */
            }
        }
    }

    private fun getImageTypeView(moduleItem: ModuleItem): View {
        // Inflated with attachToRoot false so that set() decides when the row is added, while
        // rootLayout still supplies the layout params.
        val v = ItemMpHomeSpecialImageTypeItemBinding.inflate(LayoutInflater.from(context), this.v.rootLayout, false)

        // Both callbacks return false, so Glide still handles the target itself after the count is
        // bumped. Counting failures as well means each image row is counted once its load ends,
        // whichever way it ends.
        Glide.with(context).load(moduleItem.picUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                alreadyShowViewCount ++
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                alreadyShowViewCount ++

                return false
            }
        }).into(v.imageView)

        // The listener field is read at click time, so the call goes to whichever listener the
        // latest set() call stored.
        v.root.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams)
        }

        return v.root
    }

    private fun getTextTypeView(moduleItem: ModuleItem): View {
        val v = ItemMpHomeSpecialTextTypeItemBinding.inflate(LayoutInflater.from(context), this.v.rootLayout, false)

        v.title.text = moduleItem.itemText

        v.root.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams)
        }

        return v.root
    }

    interface MpHomeSpecialCustomViewListener {
        fun itemClick(linkType: String, linkValue: String)
    }
}
