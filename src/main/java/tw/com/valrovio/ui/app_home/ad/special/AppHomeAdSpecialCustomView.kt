/*
 * Builds a vertical run of ad entries inside rootLayout from a list of ModuleItems. Each call to
 * set clears the old rows and adds one row per item. An item with a picture gets an image row, and
 * an item with only text gets a text row. Image rows load with Glide: the picture is hidden if
 * loading fails, and the click handler is attached only once the picture is ready. Every click
 * passes the item's link type and parameters to the listener.
 */
package tw.com.valrovio.ui.app_home.ad.special

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAdSpecialBinding
import tw.com.valrovio.databinding.ItemAppHomeSpecialImageTypeItemBinding
import tw.com.valrovio.databinding.ItemMpAppSpecialTextTypeItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdSpecialCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflating with this as the root attaches the layout to the view; the binding is made from
     * that inflated view.
     */
    private var v: CustomViewAppHomeAdSpecialBinding = CustomViewAppHomeAdSpecialBinding.bind(
        View.inflate(
            context,
            R.layout.custom_view_app_home_ad_special,
            this
        )
    )

    //監聽
    lateinit var listener: AppHomeAdSpecialCustomViewListener

    /**
     * Calling set again removes every earlier row first, so rows never pile up. Click lambdas read
     * the listener field when clicked, so all rows use the listener from the latest call. An empty
     * list leaves rootLayout empty.
     */
    fun set(
        listener: AppHomeAdSpecialCustomViewListener, moduleItemList: List<ModuleItem>
        ) {
        //監聽
        this.listener = listener

        //移除數據
        v.rootLayout.removeAllViews()
        //逐筆載入
        for(moduleItem in moduleItemList) {
            //UI type
            val type = if (moduleItem.picUrl.isNullOrEmpty()) "text" else "image"
            // The row type depends only on picUrl. For example, picUrl "" with itemText "Sale"
            // gives a text row, while picUrl "" with itemText "" adds nothing.
            when (type) {
                "text" -> {
                    val text = moduleItem.itemText
                    if (text.isNotEmpty()) {
                        val view = getTextTypeView(moduleItem)
                        v.rootLayout.addView(view)
                    }
                }
                "image" -> {
                    val view = getImageTypeView(moduleItem)
                    v.rootLayout.addView(view)
                }
            }


        }

    }

    /**
     * Inflated without a parent; set adds the result to rootLayout.
     */
    private fun getTextTypeView(moduleItem: ModuleItem): View{
        //元件
        val view =  View.inflate(context, R.layout.item_mp_app_special_text_type_item, null)
        val viewHolder = ItemMpAppSpecialTextTypeItemBinding.bind(view)
        //標題
        viewHolder.title.text = moduleItem.itemText
        //監聽
        viewHolder.cardView.setOnClickListener {
            val type = moduleItem.linkType
            val value = moduleItem.linkParams
            listener.itemClick(type, value)
        }

        return view
    }


    private fun getImageTypeView(moduleItem: ModuleItem): View {

        //元件
        val view =
            View.inflate(context, R.layout.item_app_home_special_image_type_item, null)

        val viewHolder = ItemAppHomeSpecialImageTypeItemBinding.bind(view)

        // If the picture never loads, the image view stays hidden and the card gets no click
        // handler.
        Glide
            .with(context)
            .load(moduleItem.picUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {

                    //沒收到圖
                    viewHolder.imageView.gone()

                    // Returning false lets Glide carry on with its usual failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    //有收到圖
                    viewHolder.imageView.show()

                    //監聽
                    viewHolder.cardView.setOnClickListener {
                        val type = moduleItem.linkType
                        val value = moduleItem.linkParams
                        listener.itemClick(type, value)
                    }

                    // Returning false lets Glide put the drawable into imageView itself.
                    return false
                }
            })
            .into(viewHolder.imageView)

        return view

    }



    /**
     * The host implements this interface to receive an item's linkType and linkParams when its row
     * is clicked.
     */
    interface AppHomeAdSpecialCustomViewListener {
        fun itemClick(linkType: String, linkValue: String)
    }
}
