/*
 * Shows a ticket supplier's store page for one ticket number. onCreate reads the number from the
 * intent, shows a gray placeholder layout and asks the presenter to load the store. The presenter
 * answers through the View callbacks: onBindTicketStore logs an analytics event and fills the
 * header image, name, brief, place section and item list, while the error callbacks show the error
 * view with a retry that repeats the load. The embedded MapView is driven by hand from each
 * lifecycle method. It is asked for a map only when the store has exactly one place, whose
 * coordinates are stored in fields before onMapReady reads them, and a scroll listener moves the
 * toolbar between a gradient look and a solid white one.
 */
package tw.com.valrovio.ui.ticket.store

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketStoreBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Item
import tw.com.valrovio.model.ticket.Place
import tw.com.valrovio.model.ticket.PlaceItem
import tw.com.valrovio.model.ticket.TicketStore
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.repository.ticket.TicketRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.detail.PlaceListActivity
import tw.com.valrovio.ui.ticket.detail.updateTicketCartCount
import tw.com.valrovio.util.Navigator

/**
 * Serves as the presenter's view, the map's ready callback and the adapter's click listener, so
 * all three route back into this one activity.
 */
class TicketStoreActivity : BaseActivity(), TicketStoreContract.View, OnMapReadyCallback,
    TicketStoreAdapter.TicketStoreAdapterListener {

    private lateinit var viewBinding: ActivityTicketStoreBinding
    /**
     * Built once per activity instance from the shared NetworkService APIs and handed only to the
     * presenter.
     */
    private val ticketRepository = TicketRepository(
        NetworkService.ticketApi,
        NetworkService.ticketItemDetailApi,
        NetworkService.ticketCatalogApi,
        NetworkService.ticketCartApi
    )

    /**
     * Created on first use, the load in onCreate, and given lifecycleScope so its coroutines are
     * cancelled when this activity is destroyed.
     */
    private val presenter: TicketStorePresenter by lazy {
        TicketStorePresenter(
            this.lifecycleScope,
            this@TicketStoreActivity,
            ticketRepository
        )
    }

    /**
     * Assigned in onCreate from the intent extra and reused for reloads and as the analytics item
     * id.
     */
    private lateinit var ticketNo: String
    private lateinit var adapter: TicketStoreAdapter

    /**
     * Assigned in setStoreView and read later by onMapReady and by the scroll listener, both of
     * which run only after the store has been bound.
     */
    private lateinit var storeNameText: String
    /**
     * Stay 0.0 unless setPlaceListView takes its single-place branch, which is also the only place
     * that requests the map.
     */
    private var placeLatitude: Double = 0.0
    private var placeLongitude: Double = 0.0

    companion object {
        /**
         * The same request code is used when opening both the place list and the cart.
         */
        const val ARG_TICKET_STORE_REQUEST_CODE_KEY = 1

        /**
         * The "TICKET_NO" key must match the one read in onCreate, which fails with a
         * NullPointerException through !! when the extra is absent.
         */
        fun getIntent(context: Context, ticketNo: String) =
            Intent(context, TicketStoreActivity::class.java).apply {
                putExtra("TICKET_NO", ticketNo)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTicketStoreBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // MapView does not follow the activity lifecycle by itself, so each lifecycle method below
        // forwards to it, starting here with the saved state.
        viewBinding.mapView.onCreate(savedInstanceState)

        ticketNo = intent.getStringExtra("TICKET_NO")!!

        viewBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        // The toolbar starts in its top-of-page look, with the gradient and white icons, matching
        // the else branch of the scroll listener.
        viewBinding.bar.background = ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient);
        viewBinding.bar.setNavigationIconTint(getColor(R.color.white_500))
        viewBinding.cartIcon.setIconTint(getColor(R.color.white_500))

        adapter = TicketStoreAdapter(this, this)
        viewBinding.itemListRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.itemListRecyclerView.adapter = adapter

        // The placeholder is drawn before the request so gray bars show while the store loads.
        setLoadingStoreView()
        presenter.getTicketStore(ticketNo)

    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        try {
            // The flag is cleared right after the coroutine is launched, not when it finishes, so
            // the badge line below reads whatever count is stored at that moment.
            if (PreferenceManager.getIsNeedToUpdateBarCartCount()) {
                val ticketCartRepository = TicketCartRepository(NetworkService.ticketCartApi)
                lifecycleScope.launch {
                    updateTicketCartCount(ticketCartRepository)
                }
                PreferenceManager.saveIsNeedToUpdateBarCartCount(false)
            }
            viewBinding.cartIcon.setBadgeNumber(PreferenceManager.ticketCartCount.toInt())
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("BaseActivity setBarCartCount Fail -> $e")
            crashlytics.recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    /**
     * Pause, stop and destroy forward to the MapView before calling super, while start and resume
     * call super first.
     */
    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    /**
     * The analytics event carries the ticket number as item id and the store's ticketName as item
     * name, and it is sent before the view is filled.
     */
    override fun onBindTicketStore(ticketStore: TicketStore) {
        val analyticEventBundle = Bundle()
        analyticEventBundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            ticketNo
        )

        analyticEventBundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            ticketStore.ticketName
        )

        FirebaseAnalyticManager.setLogEvent(this, analyticEventBundle, OtherEvent.APP_TICKET_SUPPLIER_VIEW)
        setStoreView(ticketStore)
    }

    /**
     * The adapter supplies a link type and parameters, and Navigator turns them into the intent to
     * start.
     */
    override fun itemClick(linkType: String, linkParams: String) {
        startActivity(Navigator.getIntent(this, linkType, linkParams))
    }

    /**
     * Called only after the single-place branch requested the map, so the coordinate fields
     * already hold that place, and the camera centres on it at zoom 15.
     */
    override fun onMapReady(map: GoogleMap) {
        map.addMarker(
            MarkerOptions().position(LatLng(placeLatitude, placeLongitude))
                .title(storeNameText)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
        )
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(placeLatitude, placeLongitude),
                15f
            )
        )
    }

    //錯誤視窗的通用重新讀取
    override fun onReLoad() {
        setLoadingStoreView()
        presenter.getTicketStore(ticketNo)
    }

    //錯誤視窗
    override fun onApiFail(alertMsg: String) {
        // Both error callbacks differ only in mode, and each routes the error view's retry to
        // onReLoad.
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    private fun setStoreView(ticketStore: TicketStore) {
        //設定圖片的長寬比
        val storeImageSizeWidth = viewBinding.storeImage.measuredWidth
        // Keeps a 3:2 ratio from the measured width, so 1080 px gives 720 px, and a width of 0
        // from an unmeasured view gives a height of 0.
        val storeImageSizeHeight = storeImageSizeWidth * 2 / 3
        viewBinding.storeImage.layoutParams.height = storeImageSizeHeight

        // Removes the gray placeholder background left by setLoadingStoreView.
        viewBinding.storeImage.background = null
        // The smaller picture is loaded as a thumbnail request so it can show while the full
        // picUrl is still loading.
        val failImage: RequestBuilder<Drawable> = Glide.with(context())
            .load(ticketStore.smallPicUrl)

        // Crops to fill, caches on disk, shows light gray while loading and the empty-state image
        // if the load fails.
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)//設定磁碟快取策略
            .placeholder(R.color.light_gray)
            .error(R.mipmap.emptystate)

        Glide.with(this)
            .load(ticketStore.picUrl)
            .thumbnail(failImage) //先顯示圖片的縮圖
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(viewBinding.storeImage)

        // The cart click and scroll handling are installed only after the store data has arrived.
        setToolBar()

        storeNameText = ticketStore.ticketName + " " + ticketStore.englishName

        viewBinding.storeName.text = storeNameText
        viewBinding.storeName.background = null

        viewBinding.storeBrief.text = ticketStore.ticketBrief
        viewBinding.storeBrief.background = null

        // Posted so lineCount is read after layout, because before layout it is still 0; text over
        // five lines is cut with an ellipsis and the more button removes the limit and hides
        // itself.
        viewBinding.storeBrief.post {
            if (viewBinding.storeBrief.lineCount > 5) {
                viewBinding.storeBriefMore.show()
                viewBinding.storeBrief.maxLines = 5
                viewBinding.storeBrief.ellipsize = TextUtils.TruncateAt.END
                viewBinding.storeBriefMore.setOnClickListener {
                    val bottomPadding: Int = viewBinding.storeBrief.paddingBottom
                    viewBinding.storeBrief.ellipsize = null
                    viewBinding.storeBrief.maxLines = Int.MAX_VALUE
                    viewBinding.storeBriefMore.gone()
                }
            }
        }
        setPlaceListView(ticketStore.placeList)
        setItemListView(
            ticketStore.itemList,
            ticketStore.ticketName,
            ticketStore.itemCount
        )
        viewBinding.storeImageShimmer.setShimmer(null)
    }

    private fun setLoadingStoreView() {
        val displayMetrics = resources.displayMetrics
        // Uses the screen width because the image may not be measured yet, so a 1080 px wide
        // screen gives a 720 px tall header.
        viewBinding.storeImage.layoutParams.height = displayMetrics.widthPixels * 2 / 3
        // The spaces give the text views width so their gray backgrounds appear as skeleton bars,
        // and setStoreView clears both backgrounds.
        viewBinding.storeName.text = "                          "
        viewBinding.storeName.setBackgroundResource(R.color.light_gray)
        viewBinding.storeBrief.text =
            "                                                                       "
        viewBinding.storeBrief.setBackgroundResource(R.color.light_gray)
    }

    private fun setItemListView(
        itemList: List<Item>,
        ticketName: String?,
        itemCount: Int
    ) {
        // The count is wrapped in a purple font tag, placed into the string resource and rendered
        // as HTML.
        viewBinding.itemCountText.setHtml(
            getString(
                R.string.number_of_ticket_item,
                "<font color='#84329b'>$itemCount</font>"
            )
        )

        adapter.bindTicketStore(itemList, ticketName.orEmpty())
        // Nested scrolling is turned off so the list scrolls together with the outer
        // NestedScrollView.
        viewBinding.itemListRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Exactly one place shows the inline map, its address and its coordinates; more than one shows
     * a tappable row that opens PlaceListActivity with the whole list; none hides both. A null
     * latitude or longitude throws through !!.
     */
    private fun setPlaceListView(placeList: List<PlaceItem>) {
        val placeListSize = placeList.size
        if (placeListSize == 1) {
            viewBinding.multiMapLayout.gone()
            viewBinding.singleMapLayout.show()
            viewBinding.fareAddress.text = placeList[0].address
            placeLatitude = placeList[0].latitude!!.toDouble()
            placeLongitude = placeList[0].longitude!!.toDouble()
            viewBinding.mapView.getMapAsync(this)
        } else if (placeListSize != 0) {
            viewBinding.multiMapLayout.show()
            viewBinding.singleMapLayout.gone()
            viewBinding.multiMapLayout.setOnClickListener {
                launchActivityForResult(
                    PlaceListActivity.getIntent(this, Place(placeList)),
                    ARG_TICKET_STORE_REQUEST_CODE_KEY
                )
            }
        } else {
            viewBinding.multiMapLayout.gone()
            viewBinding.singleMapLayout.gone()
        }
    }

    private fun setToolBar() {
        viewBinding.cartIcon.setOnClickListener {
            launchActivityForResult(
                Intent(
                    this,
                    TicketCartActivity::class.java
                ), ARG_TICKET_STORE_REQUEST_CODE_KEY
            )
        }

        // With image height H and bar height B the page has three zones, and at H = 720 and B =
        // 120 the fade zone covers scrollY 480 to 600.
        viewBinding.scrollTicketStore.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            when {
                // In the fade zone the image alpha falls and the bar alpha rises linearly, so at
                // scrollY 540 both are (540 - 480) / 120 = 0.5 away from their starting values,
                // giving 0.5 each.
                scrollY >= viewBinding.storeImage.height - viewBinding.bar.height * 2 && scrollY <= viewBinding.storeImage.height - viewBinding.bar.height -> {
                    viewBinding.storeImage.alpha =
                        1 - (scrollY - viewBinding.storeImage.height + viewBinding.bar.height * 2).toFloat() / viewBinding.bar.height
                    viewBinding.bar.background =
                        ContextCompat.getDrawable(context(), R.color.white)
                    viewBinding.bar.alpha =
                        (scrollY - viewBinding.storeImage.height + viewBinding.bar.height * 2).toFloat() / viewBinding.bar.height


                    viewBinding.bar.setTitle(storeNameText)
                    viewBinding.bar.setNavigationIconTint(getColor(R.color.purple_500))
                    viewBinding.cartIcon.setIconTint(getColor(R.color.purple_500))

                }
                // Because the fade zone is tested first, this branch applies to scrollY above 600
                // in the example, or below 0. It shows a solid white bar with the title and leaves
                // the image alpha at the last value the fade zone set.
                scrollY < 0 || scrollY > viewBinding.storeImage.height - viewBinding.bar.height * 2 -> {
                    viewBinding.bar.background =
                        ContextCompat.getDrawable(context(), R.color.white)
                    viewBinding.bar.alpha = 1f
                    viewBinding.bar.setTitle(storeNameText)
                    viewBinding.bar.setNavigationIconTint(getColor(R.color.purple_500))
                    viewBinding.cartIcon.setIconTint(getColor(R.color.purple_500))
                }
                else -> {
                    // Covers 0 to just under 480 in the example and restores the top-of-page look:
                    // an opaque image, the gradient bar, no title and white icons.
                    viewBinding.storeImage.alpha = 1.toFloat()
                    viewBinding.bar.background =
                        ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
                    viewBinding.bar.alpha = 1f
                    viewBinding.bar.setTitle("")
                    viewBinding.bar.setNavigationIconTint(getColor(R.color.white_500))
                    viewBinding.cartIcon.setIconTint(getColor(R.color.white_500))
                }
            }
        }

    }
}
