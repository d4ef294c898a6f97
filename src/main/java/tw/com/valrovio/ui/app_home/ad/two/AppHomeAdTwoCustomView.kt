/*
 * Builds a titled list of ad rows by hand instead of with a RecyclerView. setModule clears
 * ad2LinearLayout and inflates one row per ModuleItem, filled with its text, its remark and a
 * circle-cropped image. Tapping a row logs an analytics event tagged HomeAd2 and then calls the
 * AppHomeAdTwoCustomViewListener. setListener has to run before any row is tapped, since listener
 * is lateinit.
 */
package tw.com.valrovio.ui.app_home.ad.two

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAd2Binding
import tw.com.valrovio.databinding.ItemAppHomeAd2Binding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module

class AppHomeAdTwoCustomView : LinearLayout {
    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private lateinit var v: CustomViewAppHomeAd2Binding

    private fun init(context: Context, attrs: AttributeSet?) {
        // Only the container is inflated here; rows are added later by setModule.
        v = CustomViewAppHomeAd2Binding.bind(inflate(context, R.layout.custom_view_app_home_ad_2, this))

    }


    interface AppHomeAdTwoCustomViewListener {
        fun itemClick(
            linkType: String,
            linkValue: String
        )
    }

    fun setListener(listener: AppHomeAdTwoCustomViewListener) {
        this.listener = listener
    }

    fun setModule(module: Module) {
        v.title.text = module.moduleName
        // Removes earlier rows so that repeated calls don't stack duplicates; an empty item list
        // leaves just the title.
        v.ad2LinearLayout.removeAllViews()
        module.moduleItemList.forEach { item ->
            val view = ItemAppHomeAd2Binding.bind(View.inflate(context, R.layout.item_app_home_ad_2, null))

            val title: TextView = view.title // 主标题
            val subTitle: TextView = view.subTitle // 副标题
            val imageView: ImageView = view.imageView

            title.text = item.itemText
            subTitle.text = item.itemRemark

            // Cropped to a circle and never cached on disk, with the payment_success image shown
            // both while loading and on failure.
            val options: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())
                .error(R.mipmap.payment_success)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.payment_success)
            Glide.with(context).load(item.picUrl).apply(options).into(imageView)

            view.clickLayout.setOnClickListener {
                // Unlike the three-item view, here the event is logged before the listener is
                // called.
                val bundle = Bundle()
                bundle.putString("item_id", item.linkType)
                bundle.putString("item_name", item.linkParams)
                bundle.putString("item_type", "HomeAd2")
                FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_HOME_AD_GENERAL)
                listener.itemClick(
                    item.linkType,
                    item.linkParams
                )
            }

            v.ad2LinearLayout.addView(view.root)
        }
    }

    /**
     * Read only inside row click handlers, so it just needs to be set before the first tap.
     */
    private lateinit var listener: AppHomeAdTwoCustomViewListener

}
