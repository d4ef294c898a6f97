/*
 * Shows a module's items as a snapping image pager with a row of dots that marks the current page.
 * The init block inflates the layout, attaches the adapter and attaches the PagerSnapHelper. After
 * that, setModule binds the items, adds spacing once, and rebuilds the dots together with the
 * scroll listener that moves the active dot. Item clicks pass from holder to adapter to this view,
 * then on to the listener given to setListener, if one is set.
 */
package tw.com.valrovio.ui.app_home.ad.album

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAdAlbumBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class AppHomeAdAlbumCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    AppHomeAdAlbumAdapter.AppHomeAdAlbumAdapterListener {
    interface AppHomeAdAlbumCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }

    private val v: CustomViewAppHomeAdAlbumBinding
    private val adapter: AppHomeAdAlbumAdapter
    /**
     * Used both to snap pages and, in the scroll listener, to find which page is showing.
     */
    private val snapHelper = PagerSnapHelper()
    private var listener: AppHomeAdAlbumCustomViewListener? = null
    /**
     * Kept so the next setModule can detach the previous module's listener.
     */
    private var dotsScrollListener: RecyclerView.OnScrollListener? = null

    init {
        val view = View.inflate(context, R.layout.custom_view_app_home_ad_album, this)
        v = CustomViewAppHomeAdAlbumBinding.bind(view)

        adapter = AppHomeAdAlbumAdapter(context, this)
        v.recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(v.recyclerView)
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String) {
        listener?.itemClick(linkType, linkValue, secondValue)
    }

    fun setModule(module: Module) {
        adapter.bindModule(module)
        // The decoration is added only on the first call, so it keeps the item count of the first
        // module bound even if later modules differ in size.
        if (v.recyclerView.itemDecorationCount == 0) {
            v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(16.dp, module.moduleItemList.size))
        }
        // Old dots and the old listener are removed first, so repeated setModule calls don't stack
        // dots or listeners.
        v.dotsIndicator.removeAllViews()
        dotsScrollListener?.let { v.recyclerView.removeOnScrollListener(it) }
        dotsScrollListener = null
        // One item or none gets no dots, which also keeps setDotsIndicator from reading
        // dotsImage[0] of an empty array.
        if (module.moduleItemList.size > 1) {
            v.dotsIndicator.show()
            setDotsIndicator(module.moduleItemList.size)
        } else {
            v.dotsIndicator.gone()
        }
    }

    fun setListener(listener: AppHomeAdAlbumCustomViewListener) {
        this.listener = listener
    }

    private fun setDotsIndicator(size: Int) {
        // The scroll listener captures this array, so each listener updates only the dots built
        // with it.
        val dotsImage = Array(size) { ImageView(context) }
        dotsImage.forEach {
            it.setImageResource(R.drawable.vc_dot_non_active)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(4.dp, 8.dp, 4.dp, 8.dp)

        // add dots view
        dotsImage.forEach {
            v.dotsIndicator.addView(it, params)
        }

        // focus first one
        dotsImage[0].setImageResource(R.drawable.vc_dot_active)

        // update indicator status
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The active dot changes once a fling starts settling or scrolling stops; while
                // the user drags, it stays where it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    // The snapped view's adapter position selects the dot. For example, after a
                    // swipe to the third page, pos is 2 and only dotsImage[2] shows vc_dot_active.
                    val pos = layoutManager.getPosition(snapView)
                    dotsImage.forEachIndexed { index, iv ->
                        if (pos == index) iv.setImageResource(R.drawable.vc_dot_active)
                        else iv.setImageResource(R.drawable.vc_dot_non_active)
                    }
                }
            }
        }
        dotsScrollListener = scrollListener
        this.v.recyclerView.addOnScrollListener(scrollListener)
    }
}
