/*
 * Shows one promotion module as a scrolling list of tag headers, promotion cards and a final rules
 * row, with a chip group that follows the scroll position. The module number comes from the
 * launching intent, and the presenter fetches the module and calls back onBindPromotionModule or
 * one of the error methods. Claiming one code or a whole tag also goes through the presenter. On
 * success, the matching promotions in localPromotionResponse get receivedMark set and the whole
 * list is rebuilt. chipIndexList is rebuilt with every list and read by the scroll listener, while
 * isSmoothScroll stops scroll-driven chip selection during a chip-triggered scroll until scrolling
 * goes idle.
 */
package tw.com.valrovio.ui.dm.promotion

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.Promotion
import tw.com.valrovio.api.response.PromotionModule
import tw.com.valrovio.api.response.PromotionResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPromotionBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.PromotionRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.ExpandableChipGroupCustomView
import tw.com.valrovio.ui.dm.promotion.detail.PromoDetailNewAdapter
import tw.com.valrovio.ui.dm.promotion.detail.PromotionDetailCombinedViewHolder

/**
 * Acts as the presenter's view and as the listener for both the detail adapter and the notice
 * bottom sheet, so the presenter, adapter and sheet all call back into this activity.
 */
class PromotionActivity : BaseActivity(), PromotionContract.View, PromoDetailNewAdapter.PromoDetailNewAdapterListener, PromotionNoticeBottomSheetFragment.PromotionNoticeBottomSheetFragmentListener {

    private lateinit var binding: ActivityPromotionBinding

    private lateinit var presenter: PromotionPresenter

    /**
     * Read from the intent in onCreate and reused by onReLoad to fetch the same module again.
     */
    private var moduleNo = ""

    /**
     * Set only in onBindPromotionModule; the claim-success handlers change its promotions in place
     * and rebuild the list from it, so they rely on a bind having happened first.
     */
    private lateinit var localPromotionResponse: PromotionResponse

    /**
     * Remembered when "receive all" is clicked so addPromoListSuccess knows which promotions to
     * mark; a second click before the first success overwrites it.
     */
    private var lastPromoCodeList = listOf<String>()

    /**
     * Remembered when a single receive is clicked, for the same matching in addPromoSuccess.
     */
    private var lastPromoCode = ""

    private lateinit var adapter: PromoDetailNewAdapter

    private lateinit var promotionNoticeBottomSheetFragment: PromotionNoticeBottomSheetFragment

    private var progressDialog: ProgressDialog? = null

    private var isClick = false

    /**
     * Has one entry per adapter row, in row order, holding the tag index that row belongs to, so a
     * row position can be turned into a chip index.
     */
    private val chipIndexList = mutableListOf<Int>()

    /**
     * True from a chip click until the RecyclerView reaches SCROLL_STATE_IDLE; while true,
     * onScrolled leaves the chip selection alone.
     */
    private var isSmoothScroll = false

    // 登入成功後要自動領取的優惠代碼
    private var promoCodeTempForLogin = listOf<String>()

    /**
     * Defaults to true, is false only when launched through getIntentFromNotification, is sent
     * with every module fetch, and is set back to true after a single claim succeeds or a login
     * succeeds.
     */
    private var isCheckMark = true

    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    /**
     * Data for one tag's header row: the colour for the receive-all button, whether every
     * promotion under the tag is already received, and the tag's promo codes and random promo
     * numbers in promotion order.
     */
    data class PromoItemTag(

            val itemTag: String? = null,

            val receiveAllColor: String,

            // 是否已全部領取
            val isReceivedAll: Boolean,

            // 全部領取用的優惠代碼
            val promoCodeList: List<String>,

            val randomPromoNoList: List<String>)

    companion object {

        private const val PROMOTION_MODULE = "promotionModule_PromotionActivity"

        private const val IS_CHECK_MARK = "isCheckMark_PromotionActivity"

        /**
         * Leaves IS_CHECK_MARK unset, so onCreate falls back to true.
         */
        fun getIntent(context: Context, promotionModule: String): Intent {
            val intent = Intent(context, PromotionActivity::class.java)
            intent.putExtra(PROMOTION_MODULE, promotionModule)
            return intent
        }

        // notification 來的 PromotionActivity 需要帶入的變數
        fun getIntentFromNotification(context: Context, promotionModule: String): Intent {
            // Differs from getIntent only by explicitly setting IS_CHECK_MARK to false.
            val intent = Intent(context, PromotionActivity::class.java)
            intent.putExtra(PROMOTION_MODULE, promotionModule)
            intent.putExtra(IS_CHECK_MARK, false)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromotionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The double-bang throws if the activity is started without the module extra; both factory
        // methods in the companion put it.
        moduleNo = intent.getStringExtra(PROMOTION_MODULE)!!

        isCheckMark = intent.getBooleanExtra(IS_CHECK_MARK, true)

        // The dialog cannot be cancelled by the user; it closes only through
        // dismissProgressDialog.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.promo_code_receiving))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }

        presenter = PromotionPresenter(
                lifecycleScope,
                this,
                PromotionRepository(NetworkService.promotionApi)
        )

        // The adapter and scroller must exist before the fetch, because onBindPromotionModule
        // submits to the adapter and a chip click starts the scroller.
        initRecyclerView()
        initSmoothScroller()

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // The progress bar shown next is hidden again by onBindPromotionModule, onApiFail or
        // onNetWorkError.
        presenter.getPromotionModule(moduleNo, isCheckMark)

        showProgressBar()
    }

    private fun initRecyclerView() {
        adapter = PromoDetailNewAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // recyclerview 偵測目前 View 的 position
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes the RecyclerView was given a LinearLayoutManager; any other manager
                // would fail this cast.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

                // 找到在畫面顯示的第一筆 item position
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Maps the top visible row to its tag. For tags with 2 and 1 promotions the list
                // is [0,0,0,1,1,1], so row 3, the second header, gives chip 1.
                val chipIndex = chipIndexList[firstVisibleItemPosition]

                // 當 isSmoothScroll 是 false 時，依照 scroll 行為選取 chipGroup
                if (isSmoothScroll.not()) {
                    binding.expandableChipGroup.check(chipIndex)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // A user drag collapses the chip group; reaching idle ends the chip-driven
                    // scroll so later scrolls update the chip again.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding.expandableChipGroup.expandChipGroup(false)
                    }
                    RecyclerView.SCROLL_STATE_IDLE ->
                        isSmoothScroll = false
                }
            }
        })
    }

    /**
     * Shows the failure toast, which also clears any codes waiting for login, then shows the error
     * view whose reload refetches the module.
     */
    override fun onApiFail(alertMsg: String) {
        showAddPromoFailToast(alertMsg)

        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })

        dismissProgressDialog()
        hideProgressBar()
    }

    /**
     * Same error view flow as onApiFail, but in no-internet mode and without a toast.
     */
    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })

        dismissProgressDialog()
        hideProgressBar()
    }

    override fun onReLoad() {
        showProgressBar()
        presenter.getPromotionModule(moduleNo, isCheckMark)
    }

    /**
     * Stores the response first because later claim updates change it. The list must be built
     * before setChipGroup, since building it also fills chipIndexList.
     */
    override fun onBindPromotionModule(response: PromotionResponse) {
        localPromotionResponse = response

        val promotionModule = response.promotionModule

        initPromotionNoticeBottomSheetFragment()

        setBarInfo(promotionModule)

        val combineList = toCombinedPromotionList(promotionModule)
        combineList?.let { adapter.submitList(it) }

        setImageURL(promotionModule.smallPicUrl, promotionModule.picUrl)

        setChipGroup(promotionModule)

        setBackGroundColor(promotionModule.backColor)

        // Progress bar 預設背景色
        binding.progressBar.setBackgroundColor(0)

        hideProgressBar()
    }

    /**
     * A null or empty colour leaves the background unchanged; an unparsable one falls back to
     * parseColor's default.
     */
    private fun setBackGroundColor(color: String?) {
        // background color
        if (color.isNotNullAndNotEmpty()) {
            binding.backgroundLayout.setBackgroundColor(parseColor(color))
        }
    }

    private fun initPromotionNoticeBottomSheetFragment() {
        // A new sheet is created on every bind, so the listener is registered again each time.
        promotionNoticeBottomSheetFragment = PromotionNoticeBottomSheetFragment()

        // 此為 listen dialog fragment 的 listener 在此 activity interface
        promotionNoticeBottomSheetFragment.setListener(this)
    }

    override fun closePromotionBottomSheetFragment() {
        promotionNoticeBottomSheetFragment.dismiss()
    }

    /**
     * Gives one entry per promotion, in the same order as the promotion list.
     */
    private fun getRandomPromoNoList(promotionList: List<Promotion>): List<String> {

        val randomPromoNoList: MutableList<String> = mutableListOf()

        promotionList.forEach {
            randomPromoNoList.add(it.randonPromoNo)
        }

        return randomPromoNoList
    }

    private fun getAddPromoList(promotionList: List<Promotion>): List<String> {

        val promoCodeList: MutableList<String> = mutableListOf()

        promotionList.forEach { promotion ->
            promoCodeList.add(promotion.promoCode)
        }

        return promoCodeList
    }

    /**
     * Returns null only for a null module; otherwise it throws if promotionItemList is null.
     * chipIndexList is cleared first so it stays in step with the new rows. Two tags with 2 and 1
     * promotions give six rows: header, 2 cards, header, 1 card, rules.
     */
    private fun toCombinedPromotionList(promotionModule: PromotionModule?): List<PromotionDetailCombinedViewHolder>? =
            promotionModule?.let {
                chipIndexList.clear()

                val list = it.promotionItemList!!.flatMapIndexed { tagIndex, item ->

                    val tagUniqueViewModel = PromotionDetailCombinedViewHolder(
                            PromoItemTag(
                                    item.itemTag,
                                    promotionModule.receiveAllColor ?: "",
                                    getIsReceivedAll(item.promotionList),
                                    getAddPromoList(item.promotionList),
                                    getRandomPromoNoList(item.promotionList)
                            ),
                            null,
                            null
                    )

                    // Index for the tag header row itself; each card added below records the same
                    // tag index.
                    chipIndexList.add(tagIndex)

                    val promoCardViewModel = item.promotionList.map { promotion ->

                        PromotionDetailCombinedViewHolder(null, promotion, null).also {
                            chipIndexList.add(tagIndex)
                        }
                    }

                    listOf(tagUniqueViewModel) + promoCardViewModel
                }

                // The rules row always comes last, after every tag's rows.
                val ruleViewModels = PromotionDetailCombinedViewHolder(null, null, promotionModule.ruleList)

                // The trailing rule row reuses the chip index of the last entry, or 0 when there is
                // none, so scrolling to the rules keeps the final tag's chip selected.
                chipIndexList.add(chipIndexList.lastOrNull() ?: 0)

                list + ruleViewModels
            }

    /**
     * Returns true when the list is empty, because no promotion clears the flag.
     */
    private fun getIsReceivedAll(promotionList: List<Promotion>): Boolean {

        var isReceivedAll = true

        promotionList.forEach {
            if (it.receivedMark.not()) {
                isReceivedAll = false
            }
        }

        return isReceivedAll
    }

    // 全部領取
    override fun onTitleButtonClick(promoCodeList: List<String>, randomPromoNoList: List<String>) {
        // The request is built from the random promo numbers, but the success handler matches
        // promotions by promoCode, so the codes are kept here.
        lastPromoCodeList = promoCodeList

        presenter.addPromoList(MemberAddPromoListRequest(randomPromoNoList))
    }

    // 點擊領取
    override fun onItemReceivedClick(promoCode: String) {
        lastPromoCode = promoCode

        presenter.addPromo(promoCode)
    }

    override fun onItemNoticeClick(itemRemark: String) {
        // An empty remark opens no sheet.
        if (itemRemark.isEmpty()) {
            return
        }

        promotionNoticeBottomSheetFragment.show(supportFragmentManager, "")

        promotionNoticeBottomSheetFragment.setData(itemRemark)
    }

    // 指定單一領取成功
    override fun addPromoSuccess(alertMsg: String) {
        // A confirmed claim clears the codes waiting for login and resets the check-mark flag for
        // later fetches.
        promoCodeTempForLogin = listOf()
        isCheckMark = true

        // The server message takes priority; an empty message falls back to the generic success
        // string.
        val msg = if (alertMsg.isEmpty()) getString(R.string.add_promo_succeed) else alertMsg

        showToast(msg)

        updateLocalPromotionItemResponse(lastPromoCode)
    }

    /**
     * Marks every promotion whose promoCode equals the claimed code, in any tag, then rebuilds and
     * resubmits the whole list so headers also recompute isReceivedAll.
     */
    private fun updateLocalPromotionItemResponse(lastPromoCode: String) {

        val promotionModule = localPromotionResponse.promotionModule

        promotionModule.promotionItemList!!.forEach { promotionItem ->
            promotionItem.promotionList.forEach { promotion ->
                if (lastPromoCode == promotion.promoCode) {
                    promotion.receivedMark = true
                }
            }
        }

        val combineList = toCombinedPromotionList(localPromotionResponse.promotionModule)

        combineList?.let {
            adapter.submitList(it)
        }
    }

    // 全部領取成功網訂
    override fun addPromoListSuccess(msg: String) {
        // The list is updated before the toast, using the codes saved when receive-all was
        // clicked.
        updateLocalPromotionResponse(lastPromoCodeList)

        val message = if (msg.isEmpty()) getString(R.string.add_promo_succeed) else msg

        showToast(message)
    }

    /**
     * Same as the single-code update, but matches each promotion against the saved list of codes.
     */
    private fun updateLocalPromotionResponse(lastPromoCodeList: List<String>) {

        val promotionModule = localPromotionResponse.promotionModule

        promotionModule.promotionItemList!!.forEach { promotionItem ->
            promotionItem.promotionList.forEach { promotion ->
                if (lastPromoCodeList.contains(promotion.promoCode)) {
                    promotion.receivedMark = true
                }
            }
        }

        val combineList = toCombinedPromotionList(localPromotionResponse.promotionModule)

        combineList?.let {
            adapter.submitList(it)
        }
    }

    // 領取失敗
    override fun showAddPromoFailToast(alertMsg: String) {
        // Clears the codes waiting for login, so a failed claim is not retried automatically after
        // a later login.
        promoCodeTempForLogin = listOf()

        dismissProgressDialog()

        if (alertMsg.isEmpty()) {
            Toast.makeText(this, getString(R.string.api_fail_alert), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, alertMsg, Toast.LENGTH_SHORT).show()
        }

    }

    // 登入成功後，同意領取優惠，此時假如有登入或註冊後回到此 activity，那就要到此 fun 中自動幫會員領取優惠
    override fun onLoginSuccess() {
        // An empty list does nothing, one code goes through the single-claim call, and two or more
        // go through the list request; both show the progress dialog first.
        when (promoCodeTempForLogin.size) {
            0 -> {
            }
            1 -> {
                progressDialog?.show()
                presenter.addPromo(promoCodeTempForLogin.first())
            }
            else -> {
                progressDialog?.show()
                presenter.addPromoList(MemberAddPromoListRequest(promoCodeTempForLogin))
            }
        }

        // Set whether or not any claim was started.
        isCheckMark = true
    }

    override fun onLoginFail() {
        dismissProgressDialog()
        promoCodeTempForLogin = listOf()
        Toast.makeText(this, getString(R.string.login_to_receive_promo), Toast.LENGTH_SHORT).show()
    }

    private fun setBarInfo(promotionModule: PromotionModule) {
        // The bar title stays as it is when moduleName is null.
        promotionModule.moduleName?.let { binding.bar.setTitle(it) }
    }

    private fun dismissProgressDialog() {
        // Dismisses 500 ms after the call, on the looper of the calling thread.
        Handler().postDelayed({
            progressDialog?.dismiss()
        }, 500)
    }

    /**
     * Adds a leading '#' when it is missing, so "ff0000" becomes "#ff0000". A null colour or an
     * unparsable string is caught by the Exception handler and returns the fixed fallback colour.
     */
    private fun parseColor(color: String?): Int {
        return try {
            if (color!!.contains("#")) {
                Color.parseColor(color)
            } else {
                Color.parseColor("#$color")
            }
        } catch (e: Exception) {
            Color.parseColor("#84329b")
        }
    }

    private fun showProgressBar() = binding.progressBar.show()

    private fun hideProgressBar() = binding.progressBar.invisible()

    /**
     * Returns true on the first call and false for any further call during the next 1000 ms, after
     * which the flag is cleared.
     */
    private fun isClick(): Boolean {
        if (isClick) return false

        isClick = true

        Handler().postDelayed(
                { isClick = false },
                1000L
        )

        return true
    }

    /**
     * With no tags the chip group is hidden. Chip indexes are treated as positions in
     * promotionItemList by getScrollPosition, so itemTagList and promotionItemList are expected to
     * line up.
     */
    private fun setChipGroup(promotionModule: PromotionModule) {
        if (promotionModule.itemTagList.isNullOrEmpty()) {
            binding.expandableChipGroup.gone()
        } else {

            binding.expandableChipGroup.setBackgroundColor(parseColor(promotionModule.backColor))

            binding.expandableChipGroup.setChipList(promotionModule.itemTagList!!, promotionModule.tagTextColor, promotionModule.tagBackColor)
            binding.expandableChipGroup.setListener(object : ExpandableChipGroupCustomView.ExpandableChipGroupOnChipClickListener {
                override fun onChipClick(index: Int) {
                    // chip selected

                    // 強行修改 recyclerVIew position，不要藉由原生 recyclerView onScrolled fun
                    // 這樣會變成原生 recycleView onScrolled 帶動修改 chipGroup 的位置
                    isSmoothScroll = true

                    smoothScroll(promotionModule, index)

                    // The first chip keeps the header image expanded; any other chip collapses the
                    // app bar so the list has more room.
                    if (index != 0) {
                        hidePromotionImage()
                    }
                }
            })
        }

    }

    // 收合 appBarLayout，隱藏上方圖片
    private fun hidePromotionImage() {
        binding.appBarLayout.setExpanded(false)
    }

    private fun smoothScroll(promotionModule: PromotionModule, position: Int) {
        // Target is the adapter row of the chosen tag's header.
        smoothScroller.targetPosition = getScrollPosition(promotionModule, position)
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    // 點選 chipGroup 後，取得點選的 chip 位置在 promotionModuleUniqueViewHolder 的位置
    private fun getScrollPosition(promotionModule: PromotionModule, index: Int): Int {

        var itemCount = 0

        // 加上前面每個 tag 底下的 promotion 數量，再加上前面 tag 本身所佔的數量（即 index）
        for (i in 0 until index) {
            promotionModule.promotionItemList?.let {
                itemCount += it[i].promotionList.count()
            }
        }

        // Rows before the header are all earlier promotions plus one header per earlier tag. With
        // 2 and 3 promotions in the first two tags, index 2 gives 2 + 3 + 2 = 7, the third header.
        return itemCount + index
    }

    private fun initSmoothScroller() {

        // SNAP_TO_START puts the target header at the top of the list instead of stopping once it
        // is just visible.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    private fun setChipGroupShadow() {
        // Shadows show only while the app bar is fully collapsed, when the absolute offset equals
        // the total scroll range.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                showChipGroupShadow()
            } else {
                hideChipGroupShadow()
            }
        })

        // Sets the starting state before any offset change; a range of 0 means there is nothing to
        // collapse, so the shadow shows at once.
        if (binding.appBarLayout.totalScrollRange == 0) {
            showChipGroupShadow()
        } else {
            hideChipGroupShadow()
        }
    }

    private fun hideChipGroupShadow() {
        binding.chipGroupDownShadow.gone()
        binding.chipGroupUpShadow.gone()
    }

    private fun showChipGroupShadow() {
        binding.chipGroupDownShadow.show()
        binding.chipGroupUpShadow.show()
    }

    /**
     * The full picture is preferred over the small one. With no URL, the image is hidden and its
     * height set to 0 so the app bar takes up no space for it.
     */
    private fun setImageURL(smallPicUrl: String?, picUrl: String?) {
        setChipGroupShadow()

        val url = picUrl ?: smallPicUrl

        if (url.isNullOrEmpty()) {
            binding.promotionImage.apply {
                gone()
                layoutParams.height = 0
            }

        } else {
            val request = Glide.with(this).load(url)

            smallPicUrl?.let {
                if (it.isNotNullAndNotEmpty()) {
                    getImageGlideWithURL(it)
                }
            }
            request.into(binding.promotionImage)
            setChipGroupShadow()
        }
    }

    /**
     * Returns a Glide request for the URL without attaching it to any view.
     */
    private fun getImageGlideWithURL(url: String): RequestBuilder<Drawable> {
        val request = Glide.with(this).load(url)

        return request
    }

}
