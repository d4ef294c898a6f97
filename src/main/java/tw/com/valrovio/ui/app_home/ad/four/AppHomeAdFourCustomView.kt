/*
 * Renders a module as a title plus a flexbox of tappable text chips, one chip per module item.
 * Each setModule call rebuilds all the chips. A tap on a chip forwards that item's link data to
 * the listener and logs an analytics event tagged with the item text and module name. setListener
 * must run before any chip is tapped, because the listener is a lateinit field and reading it
 * unset throws.
 */
package tw.com.valrovio.ui.app_home.ad.four

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAd4Binding
import tw.com.valrovio.databinding.ItemWhiteRadius19DpItemBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module

class AppHomeAdFourCustomView(context: Context) : LinearLayout(context) {
    /**
     * Inflated and attached to this layout during construction, so the title, flexbox and shimmer
     * views already exist when setModule runs.
     */
    private val v = CustomViewAppHomeAd4Binding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: AppHomeHotSearchAdCustomViewListener

    interface AppHomeHotSearchAdCustomViewListener {
        fun itemClick(linkType: String, linkParams: String, itemText: String?, itemPrice: String?)
    }

    fun setListener(listener: AppHomeHotSearchAdCustomViewListener) {
        this.listener = listener
    }

    fun setModule(module: Module) {
        if (module.moduleName.isNotNullAndNotEmpty()) {
            v.title.show()
            v.title.text = module.moduleName
        } else {
            // A null or empty module name hides the title instead of showing blank text.
            v.title.invisible()
        }
        // Clearing first makes repeated setModule calls replace the chips rather than append
        // duplicates.
        v.flexboxLayout.removeAllViews()
        module.moduleItemList.forEach { moduleItem ->
            val itemView = inflate(context, R.layout.item_white_radius_19_dp_item, null)
            ItemWhiteRadius19DpItemBinding.bind(itemView).apply {
                textView.text = moduleItem.itemText
                textView.setOnClickListener {
                    with(moduleItem) {
                        // The price is converted to a string only when present, so a null price
                        // reaches the listener as null.
                        listener.itemClick(linkType, linkParams, itemText, itemPrice?.toString())
                    }
                    Bundle().apply {
                        putString("item_name", moduleItem.itemText)
                        putString("item_type", module.moduleName)
                    }.let {
                        FirebaseAnalyticManager.setLogEvent(
                            context,
                            it,
                            OtherEvent.APP_HOME_AD_GENERAL,
                        )
                    }
                }
            }
            v.flexboxLayout.addView(itemView)
        }
        // Called last, after the title and chips are filled, matching the loading shimmer that
        // AppHomeAdOneCustomView clears in the same way.
        v.titleShimmer.setShimmer(null)
    }
}
