/*
 * Shows a ticket list for a country, city or catalog, picked by the link type and value in the
 * launching intent. onCreate reads the extras and setTicketListInit turns them into zoneCode,
 * catalog and pageType. It then asks the presenter for the list, 500 ms later when a transition
 * picture came with the intent. Results come back through the contract's View callbacks, chiefly
 * onBindTicketList, which sets up the banner, filters, search bar and analytics and fills the
 * adapter. Filter, city and item listeners change those three fields and request again, error
 * views retry through onReLoad, and isClick drops navigation taps that come within a second of the
 * last accepted one.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Filter
import tw.com.valrovio.model.ticket.Ticket
import tw.com.valrovio.repository.ticket.TicketRepository
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity
import tw.com.valrovio.util.Navigator

class TicketListActivity : BaseActivity(),
        TicketListContract.View,
        TicketListCityListView.TicketListCityListListener,
        TicketFilterView.TicketFilterListener,
        TicketListAdapter.TicketListAdapterListener,
        HotTicketAdapter.HotTicketAdapterListener {

    companion object {
        /**
         * Builds a plain launch intent. TICKET_VALUE and LINK_TYPE are both read with !! in
         * onCreate, so callers must supply them; a null source is stored as is and becomes "" in
         * onCreate.
         */
        fun getIntent(context: Context, value: String, linkType: String,source: String?): Intent {
            val intent = Intent(context, TicketListActivity::class.java)
            intent.putExtra("TICKET_VALUE", value)
            intent.putExtra("LINK_TYPE", linkType)
            intent.putExtra("FIREBASE_ANALYTIC_SOURCE",source)
            return intent
        }

        /**
         * Adds the encoded banner picture and sets TRANSITION, which makes onCreate decode PIC at
         * once and delay the first request by 500 ms.
         */
        fun getIntentWithTransition(context: Context, value: String, linkType: String, pic: ByteArray, title: String,source: String): Intent {
            val intent = Intent(context, TicketListActivity::class.java)
            intent.putExtra("TICKET_VALUE", value)
            intent.putExtra("LINK_TYPE", linkType)
            intent.putExtra("PIC", pic)
            intent.putExtra("TITLE", title)
            intent.putExtra("TRANSITION", true)
            intent.putExtra("FIREBASE_ANALYTIC_SOURCE",source)
            return intent
        }

        /**
         * Same as the variant above plus ITEM_TITLE, which onCreate copies into title so
         * onBindTicketList keeps it instead of building one from the page title.
         */
        fun getIntentWithTransition(context: Context, value: String, linkType: String, pic: ByteArray, title: String, itemTitle: String, source: String): Intent {
            val intent = Intent(context, TicketListActivity::class.java)
            intent.putExtra("TICKET_VALUE", value)
            intent.putExtra("LINK_TYPE", linkType)
            intent.putExtra("PIC", pic)
            intent.putExtra("TITLE", title)
            intent.putExtra("ITEM_TITLE", itemTitle)
            intent.putExtra("TRANSITION", true)
            intent.putExtra("FIREBASE_ANALYTIC_SOURCE",source)
            return intent
        }
    }

    //params
    private var transitionMode = false
    /**
     * Left unset when the link type is not "21", "22" or "23"; onCreate and onReLoad test
     * pageType's isInitialized before any request that reads these fields.
     */
    private lateinit var zoneCode: String
    /**
     * Either a single value, the literal "全部", or several filter values joined with commas by
     * updateFilterState or itemClick.
     */
    private lateinit var catalog: String
    /**
     * One of "country", "city" or "catalogType"; it selects the branches in setLoadingTicketList,
     * updateFilterState and onBindTicketList.
     */
    private lateinit var pageType: String
    /**
     * Stays empty until ITEM_TITLE or the first onBindTicketList fills it; once it is non-empty,
     * later binds do not replace it.
     */
    private var title = ""
    private lateinit var ticketValue: String
    private lateinit var ticketType: String
    //others:
    private lateinit var adapter: TicketListAdapter
    /**
     * Debounce flag owned by isClick(); it is true for one second after an accepted tap.
     */
    private var isClick = false
    private var isBottom = false
    //firebase parameter
    private var firebaseAnalyticSource = ""
    //view:
    private lateinit var viewBinding: ActivityTicketListBinding
    /**
     * Kept so the bar() contract method can return it.
     */
    private lateinit var bar: ColaToolBar
    //presenter:
    private val ticketRepository =
        TicketRepository(
            NetworkService.ticketApi,
            NetworkService.ticketItemDetailApi,
            NetworkService.ticketCatalogApi,
            NetworkService.ticketCartApi)
    /**
     * Lazy, so the presenter is created on the first getTicketList call, after the view binding
     * exists; it is tied to lifecycleScope and reports back to this activity.
     */
    private val presenter by lazy { TicketListPresenter(lifecycleScope, this, ticketRepository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTicketListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The progress bar stays visible until onBindTicketList, onNoMoreTicketCanLoad or an error
        // handler hides it.
        viewBinding.progressBar.show()
        // Both extras are required; a missing one throws here before anything is requested.
        ticketValue = intent.getStringExtra("TICKET_VALUE")!!
        ticketType = intent.getStringExtra("LINK_TYPE")!!
        transitionMode = intent.getBooleanExtra("TRANSITION", false)
        title = intent.getStringExtra("ITEM_TITLE")?: ""
        firebaseAnalyticSource = intent.getStringExtra("FIREBASE_ANALYTIC_SOURCE")?: ""
        bar = viewBinding.ticketListBar
        bar.onBackClick(this)
        bar.setMode(Mode.TICKET)
        bar.getBarCartButton().setOnClickListener {
            // Debounced so a double tap opens the cart only once.
            if (isClick()) {
                val intent = Intent(this, TicketCartActivity::class.java)
                startActivity(intent)
            }
        }
        // Fades the header as the app bar collapses. With totalScrollRange 200 and offset -50,
        // percentage is 0.25 and alpha 0.75 with white icons; at -200 the offset is outside 0
        // until 200, so the header is hidden and the bar turns white with purple icons.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (abs(verticalOffset)) {
                // At full expansion only the alpha is reset; the toolbar keeps whatever style the
                // last partial offset gave it.
                0 -> viewBinding.collapsingPart.alpha = 1F
                else -> when (abs(verticalOffset)) {
                    in 0 until appBarLayout.totalScrollRange -> {
                        val percentage = (1F / appBarLayout.totalScrollRange) * abs(verticalOffset)
                        viewBinding.collapsingPart.alpha = 1 - percentage
                        viewBinding.ticketListBar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
                        viewBinding.ticketListBar.setBarCartIcon(R.mipmap.cart_white)
                        viewBinding.ticketListBar.setToolBarLeftIcon(R.drawable.vc_back_white)
                    }
                    else -> {
                        viewBinding.collapsingPart.alpha = 0F
                        viewBinding.ticketListBar.background = ContextCompat.getDrawable(context(), R.color.white)
                        viewBinding.ticketListBar.setBarCartIcon(R.mipmap.cart)
                        viewBinding.ticketListBar.setToolBarLeftIcon(R.drawable.vc_back_purple)
                    }
                }
            }
        })
        adapter = TicketListAdapter(this, this)
        viewBinding.ticketResultRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.ticketResultRecyclerView.adapter = adapter
        // Must run before the isInitialized check below, because it is what assigns pageType for
        // known link types.
        setTicketListInit(ticketValue, ticketType)
        if (!::pageType.isInitialized) {
            // Unknown link type: setTicketListInit has already shown the error view.
        } else if (transitionMode) {
            // Shimmer is stopped here because the picture comes ready from the intent rather than
            // loading later.
            viewBinding.ticketListPicShimmer.setShimmer(null)
            // PIC is required whenever TRANSITION is true; the bytes are decoded as an ordinary
            // bitmap.
            val data = intent.getByteArrayExtra("PIC")!!
            val bitmapPic = BitmapFactory.decodeByteArray(data, 0, data.size)
            viewBinding.ticketListPic.setImageBitmap(bitmapPic)
            // Both the loading placeholders and the first request wait 500 ms in this mode; the
            // last two booleans match the non-transition branch.
            Handler().postDelayed({
                setLoadingTicketList()
                presenter.getTicketList(zoneCode, catalog, pageType, false, true)
            }, 500)
        } else {
            setLoadingTicketList()
            presenter.getTicketList(zoneCode, catalog, pageType, false, true)
        }
        // Runs after the branches, so the gradient background is in place even before any offset
        // callback fires.
        viewBinding.ticketListBar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
    }

    /**
     * Pins the collapsing part and adds a second offset listener without removing the one from
     * onCreate, so both run on each offset change. This one only switches between full and hidden
     * alpha at full collapse. Each call to displayAll adds one more listener.
     */
    override fun displayAll() {
        val layoutParams = CollapsingToolbarLayout.LayoutParams(viewBinding.collapsingPart.layoutParams)
        layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        viewBinding.collapsingPart.layoutParams = layoutParams
        viewBinding.collapsingPart.requestLayout()
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                abs(verticalOffset) == appBarLayout.totalScrollRange -> {
                    viewBinding.collapsingPart.alpha = 0F
                    viewBinding.ticketListBar.background = ContextCompat.getDrawable(context(), R.color.white)
                    viewBinding.ticketListBar.setBarCartIcon(R.mipmap.cart)
                    viewBinding.ticketListBar.setToolBarLeftIcon(R.drawable.vc_back_purple)
                }
                else -> {
                    viewBinding.collapsingPart.alpha = 1F
                    viewBinding.ticketListBar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
                    viewBinding.ticketListBar.setBarCartIcon(R.mipmap.cart_white)
                    viewBinding.ticketListBar.setToolBarLeftIcon(R.drawable.vc_back_white)
                }
            }
        })
    }

    override fun onNoMoreTicketCanLoad() {
        // Only hides the progress bar; the adapter keeps what it already shows.
        viewBinding.progressBar.invisible()
    }

    /**
     * Fetches the next page with the current zoneCode, catalog and pageType, passing false for
     * both flags.
     */
    override fun onScrollToLastView() {
        viewBinding.progressBar.show()
        presenter.getTicketList(zoneCode, catalog, pageType,false,false)
    }

    /**
     * Shared retry target for both error views. For an unknown link type it shows the API error
     * view again instead of calling the presenter with unset fields.
     */
    override fun onReLoad() {
        // Unknown link type: there is no list to reload, so the error view comes back.
        if (!::pageType.isInitialized) return onApiFail("")
        viewBinding.progressBar.show()
        presenter.getTicketList(zoneCode, catalog, pageType, true, true)
    }

    /**
     * alertMsg is not shown; every failure gets the same API_FAIL view, whose retry calls
     * onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.progressBar.invisible()
        viewBinding.errorView.show()
        viewBinding.errorView.setClickable(true)
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TicketListActivity.onReLoad()
            }
        })
    }

    /**
     * Same as onApiFail but in NO_INTERNET mode, with the same retry path through onReLoad.
     */
    override fun onNetWorkError() {
        viewBinding.progressBar.invisible()
        viewBinding.errorView.show()
        viewBinding.errorView.setClickable(true)
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TicketListActivity.onReLoad()
            }
        })
    }

    override fun bar(): ColaToolBar {
        return bar
    }

    /**
     * Rebuilds the query from the chosen filters. On a city page the values are joined with
     * commas, so "a" and "b" give "a,b", and an empty choice falls back to "全部". On a catalog page
     * the first chosen value becomes the zone, so the list must not be empty there. On a country
     * page nothing changes before the request.
     */
    override fun updateFilterState(selectedList: List<Filter>) {
        viewBinding.progressBar.show()
        if (pageType == "city") {
            catalog = ""
            for (selectedFilter in selectedList) {
                if (catalog == "") {
                    catalog = selectedFilter.value
                } else {
                    catalog = catalog + "," + selectedFilter.value
                }
            }
            if (selectedList.isEmpty()) {
                catalog = "全部"
            }
        } else if (pageType == "catalogType") {
            zoneCode = selectedList.first().value
        }
        presenter.getTicketList(zoneCode, catalog, pageType, true, false)
    }

    /**
     * Debounced. A city opens a new instance of this screen with link type "22"; a catalog
     * switches this screen in place to a catalog page, adds the value to catalog after a comma and
     * reloads with loading placeholders.
     */
    override fun itemClick(value: String, type: String) {
        if (isClick()) {
            if (type == "city") {
                val intent = getIntent(this, value, "22", "城市")
                startActivity(intent)
            } else if (type == "catalog") {
                viewBinding.progressBar.show()
                catalog = "$catalog,$value"
                pageType = "catalogType"
                setLoadingTicketList()
                presenter.getTicketList(zoneCode, catalog, pageType, true, true)
            }
        }
    }

    override fun ticketPicClick(ticketNo: String) {
        // Opens the store page for the tapped ticket number; this call is not debounced.
        startActivity(TicketStoreActivity.getIntent(this, ticketNo))
    }

    /**
     * value must parse as an Int, or toInt throws NumberFormatException before the detail screen
     * is started.
     */
    override fun ticketDetailItemClick(value: String, itemName: String, itemTitle: String, englishName: String) {
        startActivity(TicketDetailActivity.getIntentByTicketDetail(
                this,
                value.toInt(),
                itemName,
                itemTitle,
                englishName,
                false,
                false,
                firebaseAnalyticSource
        ))
    }

    /**
     * The local pageType from the response hides the field; the when copies it into the field only
     * for the three known types, and any other value shows the API error view. The adapter is
     * still filled and the spinners stopped in every case.
     */
    override fun onBindTicketList(ticketList: Ticket, isFilterNeedUpdate: Boolean) {
        val pageType = ticketList.pageType!!
        // imageUrl is required; smallImageUrl loads as a thumbnail, and a failed load shows the
        // default banner image.
        Glide.with(context())
                .load(ticketList.imageUrl!!)
                .thumbnail(Glide.with(context()).load(ticketList.smallImageUrl))
                .apply(RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.defaultbannerimg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The banner view is made visible only when a picture is ready; returning
                        // false lets Glide still put it into the target.
                        viewBinding.ticketListNewPic.show()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide, which then applies the
                        // error drawable set above.
                        return false
                    }
                })
                .into(viewBinding.ticketListNewPic)
        // The filter view is hidden when the response has no filters and is not shown again by
        // later binds.
        if (ticketList.filterList.isEmpty()) {
            viewBinding.ticketFilter.gone()
        }
        if (title.isEmpty()) {
            title = getString(R.string.ticket_add_text, ticketList.pageTitle)
        }
        adapter.setTypeTitle(title)
        // item_id records the intent's link type, not the response's page type.
        val eventBundle = Bundle().apply {
            putString("item_id", ticketType)
            putString("item_name", ticketList.pageTitle)
            putString("source",firebaseAnalyticSource)
        }
        when (pageType) {
            "country" -> {
                this.pageType = pageType
                if (ticketList.ticketList.isNotEmpty()) {
                    // The country's filter list is shown as the city list. The subtitle is shown
                    // only when tickets came back, while the search bar is set up either way.
                    viewBinding.cityList.setCountryList(ticketList.filterList)
                    viewBinding.ticketListSubTitle.text = ticketList.pageTitle
                    viewBinding.ticketListSubTitleBackground.show()
                    viewBinding.ticketListSubTitle.show()
                }
                bar.getInputText().setNoneTypeTitle(getString(R.string.search_ticket_add_text, ticketList.pageTitle))
                bar.getInputText().setOnClickListener {
                    if (isClick()) {
                        val intent = TicketSearchActivity.getIntent(this, zoneCode, ticketList.pageTitle!!)
                        // Request code 1 is used for every search launch on this screen.
                        launchActivityForResult(intent, 1)
                    }
                }
                FirebaseAnalyticManager.setLogEvent(this, eventBundle, OtherEvent.APP_TICKET_COUNTRY_VIEW_LIST)
            }
            "city" -> {
                this.pageType = pageType
                if (isFilterNeedUpdate) {
                    // Filters are reloaded only when the presenter marks them as needing an
                    // update, so the user's current selection stays in place on other refreshes.
                    viewBinding.ticketFilter.setResource(ticketList.filterList, true, false)
                }
                if (ticketList.ticketList.isNotEmpty()) {
                    viewBinding.ticketListTitle.text = ticketList.pageTitle
                }
                bar.getInputText().setNoneTypeTitle(getString(R.string.search_ticket_add_text, ticketList.pageTitle))
                bar.getInputText().setOnClickListener {
                    if (isClick()) {
                        val intent = TicketSearchActivity.getIntent(this, zoneCode, ticketList.pageTitle!!)
                        launchActivityForResult(intent, 1)
                    }
                }
                FirebaseAnalyticManager.setLogEvent(this, eventBundle, OtherEvent.APP_TICKET_CITY_VIEW_LIST)
            }
            "catalogType" -> {
                this.pageType = pageType
                if (isFilterNeedUpdate) {
                    viewBinding.ticketFilter.setResource(ticketList.filterList, false, true)
                }
                if (ticketList.ticketList.isNotEmpty()) {
                    viewBinding.ticketListTitle.gone()
                    viewBinding.ticketListSubTitleBackground.show()
                    viewBinding.ticketListSubTitle.show()
                    viewBinding.ticketListSubTitle.text = ticketList.pageSubTitle
                }
                // Catalog pages search every ticket with the "全部" zone instead of the current
                // zoneCode.
                bar.getInputText().setNoneTypeTitle(getString(R.string.search_all_ticket))
                bar.getInputText().setOnClickListener {
                    if (isClick()) {
                        val intent = TicketSearchActivity.getIntent(this, "全部")
                        launchActivityForResult(intent, 1)
                    }
                }
                FirebaseAnalyticManager.setLogEvent(this, eventBundle, OtherEvent.APP_TICKET_CATEGORY_VIEW_LIST)
            }
            else -> onApiFail("")
        }
        // isBottom is set back to false on every bind.
        isBottom = false
        // Hot tickets are passed together with the list, so the adapter can place both in one
        // bind.
        adapter.bindTicketList(ticketList.ticketList, ticketList.hotList)
        viewBinding.ticketListPicShimmer.setShimmer(null)
        viewBinding.progressBar.invisible()
    }

    /**
     * Forwards hot-ticket taps to Navigator with a fixed source label; the result is started
     * without debouncing.
     */
    override fun hotTicketItemClick(linkType: String, linkValue: String) {
        val intent = Navigator.getIntent(
            context(), linkType, linkValue, "搜尋-熱門"
        )
        startActivity(intent)
    }

    /**
     * Maps link type to the query: "21" is a country with the city list, "22" is a city with
     * filters, and "23" is a catalog with the zone left open as "不限". Only the view shown for a
     * type gets this activity as its listener. Any other type leaves the three fields unset and
     * shows the API error view.
     */
    private fun setTicketListInit(ticketValue: String, ticketType: String) {
        when (ticketType) {
            "21" -> {
                zoneCode = ticketValue
                catalog = "全部"
                pageType = "country"
                viewBinding.cityList.show()
                viewBinding.cityList.setListener(this)
            }
            "22" -> {
                zoneCode = ticketValue
                catalog = "全部"
                pageType = "city"
                viewBinding.ticketFilter.show()
                viewBinding.ticketFilter.listener = this
            }
            "23" -> {
                zoneCode = "不限"
                catalog = ticketValue
                pageType = "catalogType"
                viewBinding.ticketFilter.show()
                viewBinding.ticketFilter.listener = this
            }
            else -> {
                onApiFail("")
            }
        }
    }

    /**
     * Puts loading placeholders in place before a request. The title gets spaces rather than empty
     * text, and a catalog page hides it instead. With no pageType match, only the adapter enters
     * its loading state.
     */
    private fun setLoadingTicketList() {
        when (pageType) {
            "country" -> {
                viewBinding.cityList.setLoadingCountryList()
                viewBinding.ticketListTitle.text = "         "
            }
            "city" -> {
                viewBinding.ticketFilter.setLoadingResource()
                viewBinding.ticketListTitle.text = "         "
            }
            "catalogType" -> {
                viewBinding.ticketFilter.setLoadingResource()
                viewBinding.ticketListTitle.gone()
            }
        }
        adapter.setLoading(true)
    }

    /**
     * Returns true for the first tap and false for every tap in the next 1000 ms, after which the
     * posted callback clears the flag.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        } else {
            isClick = true
            Handler().postDelayed({ isClick = false }, 1000)
            return true
        }
    }
}
