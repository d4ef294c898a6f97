/*
 * Wraps the keyword result list in a LinearLayout that can be created from code or from XML. Both
 * constructors inflate the same layout into this view and attach a new MpSearchKeywordAdapter,
 * with this view as its click listener. Clicks then pass on to whatever listener setListener
 * stored.
 */
package tw.com.valrovio.ui.mp.search.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.UiLocation
import tw.com.valrovio.databinding.CustomViewMpSearchKeywordBinding

class MpSearchKeywordCustomView : LinearLayout, MpSearchKeywordAdapter.MpSearchKeywordAdapterListener {

    private lateinit var v: CustomViewMpSearchKeywordBinding
    /**
     * Assigned in each constructor, since a val must be set on every construction path.
     */
    private val adapter: MpSearchKeywordAdapter
    private lateinit var listener: MpSearchKeywordCustomViewListener

    interface MpSearchKeywordCustomViewListener {
        fun itemClick(location: Location)
    }

    constructor(context: Context) : super(context) {
        v = CustomViewMpSearchKeywordBinding.bind(
            View.inflate(context, R.layout.custom_view_mp_search_keyword, this)
        )
        adapter = MpSearchKeywordAdapter(context, this)
        v.recyclerView.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        v = CustomViewMpSearchKeywordBinding.bind(
            View.inflate(context, R.layout.custom_view_mp_search_keyword, this)
        )
        adapter = MpSearchKeywordAdapter(context, this)
        v.recyclerView.adapter = adapter
    }

    /**
     * setListener must have run before the first row click reaches here, because listener is
     * lateinit and has no default.
     */
    override fun itemClick(location: Location) {
        listener.itemClick(location)
    }

    fun setKeywordResult(locationList: List<UiLocation>, searchWord: String) {
        adapter.setKeywordResult(locationList, searchWord)
    }

    fun setListener(listener: MpSearchKeywordCustomViewListener) {
        this.listener = listener
    }

}
