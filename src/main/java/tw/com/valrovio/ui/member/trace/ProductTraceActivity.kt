/*
 * Shows the member's saved product entries, one ViewPager2 tab per product type, and lets the user
 * select entries and delete them in an edit mode. Loading goes through the presenter, which
 * reports back through onBindProductTraceList, onNetWorkError, onApiFail or
 * onBindDeleteTraceSuccess. traceList and tabTitleList are parallel by index, and page i shows
 * traceList[i]. isEditing and deleteTraceItemList carry the edit-mode state between the toolbar
 * action, the bottom buttons and the fragment callbacks. startForResult is registered in onCreate,
 * because the launcher must exist before any item click can launch a detail screen.
 */
package tw.com.valrovio.ui.member.trace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.response.trace.ProductTraceDetail
import tw.com.valrovio.api.response.trace.ProductTraceResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityProductTraceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.util.Navigator

class ProductTraceActivity :
    BaseActivity(),
    ProductTraceContract.View,
    ProductTraceFragment.ProductTraceFragmentListener {
    /**
     * The type constants are tab titles. The value passed to getIntent picks the tab that opens
     * first, once the matching title arrives.
     */
    companion object {
        const val PRODUCT_TRACE_TYPE_ALL = "全部"
        const val PRODUCT_TRACE_TYPE_GROUP_TOUR = "團體旅遊"
        const val PRODUCT_TRACE_TYPE_DOM_TOUR = "國內旅遊"
        const val PRODUCT_TRACE_TYPE_GLOBAL_HOTEL = "全球訂房"
        const val PRODUCT_TRACE_TYPE_DOM_HOTEL = "國內訂房"
        const val PRODUCT_TRACE_TYPE_TICKET = "票券"

        private const val TRACE_TYPE = "traceType_ProductTraceActivity"
        fun getIntent(context: Context, traceType: String): Intent {
            return Intent(context, ProductTraceActivity::class.java).apply {
                putExtra(TRACE_TYPE, traceType)
            }
        }
    }

    /**
     * True while entries can be selected. The toolbar action sets it, and restoreInitialLayout and
     * each successful list bind clear it.
     */
    private var isEditing = false
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var viewBinding: ActivityProductTraceBinding
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)
    /**
     * The presenter runs its calls in this activity's lifecycleScope and reports results back to
     * this activity.
     */
    private val presenter = ProductTracePresenter(lifecycleScope, this, productTraceRepository)
    var traceList: List<List<ProductTraceDetail>> = listOf()
    /**
     * The titles the current adapter was built from. A new response is compared against them to
     * decide whether the pager must be rebuilt.
     */
    private var tabTitleList: List<String> = listOf()
    /**
     * The tab views, captured after the mediator attaches. They are disabled during edit mode so
     * the user cannot switch tabs.
     */
    private var tabList: ArrayList<View> = arrayListOf()
    /**
     * Entries marked for deletion. Each click toggles an entry in or out, and the list is sent as
     * a single delete request.
     */
    private val deleteTraceItemList = mutableListOf<ProductTraceListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityProductTraceBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.bar.setOnNavigationClickListener { finish() }
        viewBinding.setToolBarEditBtn()
        setBottomEditBtn()
        getProductTraceList(false)
        setStartForResult()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_LIKE_VIEW_LIST)
    }

    override fun onBindProductTraceList(response: ProductTraceResponse) {
        val tabTitleList = response.productTraceList.map { it.productType }
        traceList = response.productTraceList.map { it.productTraceDetail }
        if (tabList.isNotEmpty()) { tabList.forEach { view -> view.isEnabled = true } }
        when {
            // Changed titles rebuild the adapter, and new fragments take their data through
            // setInitial. Identical titles only refresh the existing fragments in view mode.
            tabTitleList != this.tabTitleList -> initViewPager(tabTitleList)
            tabTitleList == this.tabTitleList || isEditing -> updateTraceList(false)
        }
        isEditing = false
        updateBarActionText()
        viewBinding.editBtnLayout.gone()
        viewBinding.viewPager.isUserInputEnabled = true
        viewBinding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.black_text),
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        // indexOf returns -1 when the extra is absent or names no tab. For titles ["全部","票券"] and
        // extra "票券" the index is 1. The extra is then removed, so later reloads keep the user's
        // current tab.
        val tabIndex = tabTitleList.indexOf(intent.getStringExtra(TRACE_TYPE))
        if (tabIndex != -1) {
            viewBinding.viewPager.setCurrentItem(tabIndex, false)
            intent.removeExtra(TRACE_TYPE)
        }
        hideProgressBar()
        hideShimmerEffect()
    }

    override fun onReLoad() { getProductTraceList(false) }

    override fun onLoginSuccess() { onReLoad() }

    override fun onLoginCancel() { finish() }

    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() { this@ProductTraceActivity.onReLoad() }
        })
        hideShimmerEffect()
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() { this@ProductTraceActivity.onReLoad() }
        })
        hideShimmerEffect()
    }

    /**
     * Reloads with the progress bar instead of the shimmer, so the list stays visible while it
     * refreshes.
     */
    override fun onBindDeleteTraceSuccess() {
        deleteTraceItemList.clear()
        getProductTraceList(true)
    }

    /**
     * contains and remove use a fresh ProductTraceListItem each time, so matching relies on that
     * class's equals.
     */
    override fun itemFavoriteClick(traceNo: Int) {
        if (deleteTraceItemList.contains(ProductTraceListItem(traceNo))) {
            deleteTraceItemList.remove(ProductTraceListItem(traceNo))
        } else {
            deleteTraceItemList.add(ProductTraceListItem(traceNo))
        }
    }

    /**
     * A null intent from Navigator means the link could not be resolved, and a toast is shown
     * instead. Launching through startForResult makes the list reload when the user returns.
     */
    override fun itemClick(linkType: String, linkParams: String, productPrice: String, productName: String) {
        logFavoriteListClick(productName)
        val intent = Navigator.getIntent(
            this,
            linkType,
            linkParams,
            "收藏",
            productPrice,
            "${this::class.simpleName} 收藏"
        )
        if (intent != null) {
            startForResult.launch(intent)
        } else {
            Toast.makeText(
                this,
                getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun logFavoriteListClick(productName: String) {
        // The analytics location is the title of the visible page, or an empty string if the index
        // has no title.
        val location = tabTitleList.getOrNull(viewBinding.viewPager.currentItem) ?: ""
        val bundle = Bundle().apply {
            putString("TD_location", location)
            putString("TD_content", productName)
        }
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_FAVORITE_LIST_GA4)
    }

    private fun setStartForResult() {
        // Any result, whatever its code, triggers a fresh fetch with the shimmer.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getProductTraceList(isDeleteItem = false)
        }
    }

    /**
     * Written as a binding extension so bar, editBtnLayout, viewPager and tabLayout can be reached
     * directly. Each tap toggles between view mode and edit mode.
     */
    private fun ActivityProductTraceBinding.setToolBarEditBtn() {
        bar.setOnActionTextClickListener {
            if (isEditing) {
                restoreInitialLayout()
            } else {
                isEditing = true
                updateBarActionText()
                editBtnLayout.show()
                // Swiping and the tabs are both locked, so the user stays on one page until edit
                // mode ends.
                viewPager.isUserInputEnabled = false
                tabList.forEach { view -> view.isEnabled = false }
                deleteTraceItemList.clear()
                updateTraceList(true)
                tabLayout.setTabTextColors(
                    ContextCompat.getColor(this@ProductTraceActivity, R.color.gray),
                    ContextCompat.getColor(this@ProductTraceActivity, R.color.colorPrimary)
                )
            }
        }
    }

    private fun setBottomEditBtn() {
        viewBinding.delete.setOnClickListener {
            // With nothing selected the delete button does nothing. Otherwise the progress bar
            // stays up until onBindDeleteTraceSuccess reloads the list.
            if (deleteTraceItemList.isNotEmpty()) {
                val request = ProductTraceDeleteRequest(deleteTraceItemList)
                presenter.deleteTraceItem(request)
                showProgressBar()
            }
        }
        viewBinding.cancel.setOnClickListener {
            // With nothing selected, the first cancel leaves edit mode. With selections, it only
            // clears them and redraws the pages, still in edit mode.
            if (deleteTraceItemList.isEmpty()) {
                restoreInitialLayout()
            } else {
                deleteTraceItemList.clear()
                updateTraceList(true)
            }
        }
    }

    private fun restoreInitialLayout() {
        isEditing = false
        updateBarActionText()
        viewBinding.editBtnLayout.gone()
        viewBinding.viewPager.isUserInputEnabled = true
        tabList.forEach { view -> view.isEnabled = true }
        deleteTraceItemList.clear()
        updateTraceList(false)
        viewBinding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.black_text),
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
    }

    private fun getProductTraceList(isDeleteItem: Boolean) {
        // The progress bar is used after a delete, and the shimmer, which hides the pager, for
        // every other load.
        if (isDeleteItem) showProgressBar() else showShimmerEffect()
        presenter.getProductTraceList()
    }

    private fun updateTraceList(isEdit: Boolean) {
        try {
            traceList.forEachIndexed { index, _ ->
                val fragment = supportFragmentManager.findFragmentByTag("f$index")
                if (fragment is ProductTraceFragment) {
                    fragment.updateTraceListData(traceList[index], isEdit)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().let {
                it.log("ProductTraceActivity UpdateTraceListData Fail $e")
                it.recordException(e)
            }
            Toast.makeText(
                this,
                getString(R.string.trace_msg3) + "，" + getString(R.string.get_data_error),
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    private fun initViewPager(tabTitleList: List<String>) {
        this.tabTitleList = tabTitleList
        // Keeps up to three pages on each side alive, so more fragments stay findable by tag for
        // updateTraceList.
        viewBinding.viewPager.offscreenPageLimit = 3
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The adapter captures the tabTitleList passed in, so its page count stays fixed until
            // the next rebuild.
            override fun getItemCount() = tabTitleList.size
            override fun createFragment(position: Int) = ProductTraceFragment().apply {
                setInitial(traceList[position])
            }
        }
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabTitleList[position]
        }.attach()
        // touchables collects the tab views that accept touches. These are the views toggled by
        // edit mode.
        tabList = viewBinding.tabLayout.touchables
    }

    private fun showShimmerEffect() {
        viewBinding.shimmerFrameLayout.apply {
            startShimmer()
            show()
        }
        // The pager is made invisible rather than gone, so it keeps its layout space while the
        // shimmer shows.
        viewBinding.viewPager.invisible()
    }

    private fun hideShimmerEffect() {
        viewBinding.shimmerFrameLayout.apply {
            stopShimmer()
            gone()
        }
        viewBinding.viewPager.show()
    }

    private fun updateBarActionText() {
        // Shows the complete label in edit mode and the edit label otherwise, so it must be called
        // after every change to isEditing.
        viewBinding.bar.setActionText(getString(if (isEditing) R.string.complete else R.string.edit))
    }

    private fun showProgressBar() { viewBinding.progressBar.show() }

    private fun hideProgressBar() { viewBinding.progressBar.gone() }
}
