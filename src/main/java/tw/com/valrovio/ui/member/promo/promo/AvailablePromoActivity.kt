/*
 * Shows the promos the member can claim, grouped by business type, with a horizontal chip row that
 * stays in step with a vertical list. onCreate asks the presenter to load. onBindAvailablePromo
 * then builds the chips and flattens the groups into adapter rows through toCombinedPromoList,
 * which also rebuilds chipIndexList to map each row to its chip. Claim clicks record their target
 * in the last* fields before calling the presenter, and the success callbacks use those fields to
 * mark promos as received in localAvailableResponse and resubmit the list. On back, the collected
 * promo numbers are returned as the activity result.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.api.response.member.Promo
import tw.com.valrovio.api.response.member.PromoRepeat
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberAvailablePromoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.member.promo.AvailablePromoContract
import tw.com.valrovio.ui.member.promo.AvailablePromoPresenter

class AvailablePromoActivity : BaseActivity(), AvailablePromoContract.View, AvailablePromoAdapter.AvailablePromoAdapterListener, AvailablePromoChipGroup.OnChipClickListener {

    private lateinit var binding: ActivityMemberAvailablePromoBinding
    private val memberPromoRepository = MemberPromoRepository(NetworkService.memberPromoApi)
    private val presenter = AvailablePromoPresenter(lifecycleScope, this, memberPromoRepository)
    private lateinit var adapter: AvailablePromoAdapter
    private lateinit var availableResponse: MemberAvailablePromoResponse
    private lateinit var availablePromoDetailBottomSheetFragment: AvailablePromoDetailBottomSheetFragment
    /**
     * One entry per list row, holding the chip (group) index of that row, so a scroll position can
     * be turned into a chip. For groups of 2 and 1 promos it becomes [0,0,0,0,0,1,1]: the note,
     * the first title, two promos and the divider, then the second title and its promo. The
     * trailing row after the last group adds no entry.
     */
    private val chipIndexList: ArrayList<Int> by lazy { ArrayList() }
    /**
     * Every load appends to this list without clearing it, and the back handler returns it under
     * "listOfInt".
     */
    private val promoNoList: ArrayList<Int> by lazy { ArrayList() }

    /**
     * The target of the claim request in flight, stored before the presenter call so that the
     * success callback knows what to mark as received.
     */
    private var lastBizType = ""
    private var lastPromoCodeList = listOf<String>()
    private var lastPromoCode = ""
    private var lastBizTypePosition = 0
    private var lastPromoContentPosition = 0

    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    /**
     * True while a chip-triggered scroll runs, so onScrolled does not re-check chips
     * mid-animation; it is reset once the list goes idle.
     */
    private var isSmoothScroll = false
    private lateinit var localAvailableResponse: MemberAvailablePromoResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberAvailablePromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        // Sets the result, then disables itself and dispatches back again so the default handling
        // finishes the activity; while still enabled, the dispatch would reach this callback
        // again.
        onBackPressedDispatcher.addCallback(this) {
            val intent = Intent()
            intent.putIntegerArrayListExtra("listOfInt", promoNoList)

            setResult(RESULT_OK, intent)
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }

        // A single sheet instance is reused for every repeat-detail click.
        availablePromoDetailBottomSheetFragment = AvailablePromoDetailBottomSheetFragment()
        initSmoothScroller()

        // The content stays hidden behind the progress bar until onBindAvailablePromo or a reload
        // finishes.
        presenter.getAvailablePromo()
        showProgressBar()
    }

    override fun onBindAvailablePromo(response: MemberAvailablePromoResponse) {
        setNewPromoNoList(response.promoNoList)

        // Both fields are assigned the same object, so changes made through localAvailableResponse
        // are also seen through availableResponse in onAddPromoListClick and getScrollPosition.
        availableResponse = response

        localAvailableResponse = response
        setChipGroupView(response)
        // Emptiness is judged by promoNoList, not by the groups; when empty, the adapter is never
        // created.
        if (response.promoNoList.isEmpty()) {
            setEmptyView(true)
        } else {
            setEmptyView(false)
            // Each non-empty bind creates a new adapter and adds another scroll listener.
            initRecyclerView()

            val list = toCombinedPromoList(response)
            adapter.submitList(list)
        }

        hideProgressBar()
    }

    private fun setNewPromoNoList(promoNoList: List<Int>) {
        promoNoList.forEach {
            this.promoNoList.add(it)
        }
    }

    override fun onAddPromoListSuccess(msg: String) {
        // Uses the biz type and codes that onAddPromoListClick stored before the request.
        updateLocalAvailableResponse(lastPromoCodeList, lastBizType)
        val message = msg.ifEmpty { getString(R.string.add_promo_succeed) }
        showToast(message)
    }

    /**
     * Every group whose biz type equals bizType is flagged as fully received, and promo codes are
     * matched across all groups, not only that one.
     */
    private fun updateLocalAvailableResponse(lastPromoCodeList: List<String>, bizType: String) {
        with(localAvailableResponse) {
            availablePromoList.forEach {
                if (it.promoBizType == bizType) {
                    it.isReceivedAll = true
                }
                it.promo.forEach { promo ->
                    if (lastPromoCodeList.contains(promo.promoCode)) {
                        promo.isReceived = true
                    }
                }
            }
        }
        val list = toCombinedPromoList(localAvailableResponse)
        adapter.submitList(list)
    }

    override fun onAddPromoSuccess(alertMsg: String) {
        val message = alertMsg.ifEmpty { getString(R.string.add_promo_succeed) }
        showToast(message)
        updateLocalAvailableItemResponse(lastPromoCode)
    }

    private fun updateLocalAvailableItemResponse(lastPromoCode: String) {
        // Stays 0 if no promo has the code, in which case group 0 is recomputed; if several groups
        // hold the code, the last one wins.
        var headerIndex = 0

        localAvailableResponse.availablePromoList.forEachIndexed { i, availablePromo ->
            availablePromo.promo.forEach {
                if (lastPromoCode == it.promoCode) {
                    it.isReceived = true
                    headerIndex = i
                }
            }
        }

        // Recomputed rather than set to true. For example, a group of 3 with 2 already received
        // becomes fully received only when this claim marks the third.
        val receivedAll = localAvailableResponse.availablePromoList[headerIndex].promo.all {
            it.isReceived
        }
        localAvailableResponse.availablePromoList[headerIndex].isReceivedAll = receivedAll
        val list = toCombinedPromoList(localAvailableResponse)
        adapter.submitList(list)
    }

    override fun onPromoDetailClick(url: String) {
        startActivity(WebViewActivity.getIntent(context(), url, "優惠詳情"))
    }

    override fun onPromoRepeatClick(repeat: PromoRepeat) {
        with(availablePromoDetailBottomSheetFragment) {
            // Both fields are force-unwrapped, so a repeat with a null title or content throws.
            setTitle(repeat.title!!)
            setContent(repeat.content!!)
            show(supportFragmentManager, "AvailablePromoDetailBottomSheetFragment")
        }
    }

    override fun onAddPromoListClick(position: Int, bizType: String) {
        // The clicked row position is looked up in the adapter's bizTypePositionList, and the
        // found index selects the group in availablePromoList; an absent position gives -1 and the
        // list access throws.
        val indexOf = adapter.bizTypePositionList.indexOf(position)
        val promo = availableResponse.availablePromoList[indexOf].promo

        // The request carries each promo's randomPromoNo, while promoCode is kept to mark rows
        // locally on success.
        val list = toRandomPromoNoList(promo)
        lastBizType = bizType
        lastPromoCodeList = toPromoCodeList(promo)
        lastBizTypePosition = position
        presenter.addPromoList(list)
    }

    override fun onAddPromoClick(promoCode: String, position: Int) {
        lastPromoCode = promoCode
        lastPromoContentPosition = position
        presenter.addPromo(promoCode)
    }

    override fun onApiFail(alertMsg: String) {
        // An empty server message falls back to the fail text and the data-error text joined by a
        // full-width comma.
        val message =
            alertMsg.ifEmpty { "${getString(R.string.add_promo_fail)}，${getString(R.string.get_data_error)}" }
        super.showToast(message)
    }

    override fun onReLoad() {
        binding.errorView.gone()
        showProgressBar()
        presenter.getAvailablePromo()
    }

    private fun initRecyclerView() {
        adapter = AvailablePromoAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Removes item animations, so resubmitting the whole list after each claim does not
        // animate the rows.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSmoothScroll = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
                val firstCompletelyVisibleItemPosition =
                    linearLayoutManager?.findFirstVisibleItemPosition()

                // Maps the first visible row to its group through chipIndexList and follows it in
                // the chip row, unless a chip click is driving the scroll.
                val indexOf = chipIndexList[firstCompletelyVisibleItemPosition!!]

                if (!isSmoothScroll) {
                    binding.chipGroup.checkChip(indexOf)
                    val child = binding.chipGroup.getChildAt(indexOf)
                    smoothScrollToChip(child)
                }
            }
        })
    }

    private fun initSmoothScroller() {
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                // Aligns the target row with the top of the list, so a group's title lands at the
                // top.
                return SNAP_TO_START
            }
        }
    }

    private fun setChipGroupView(response: MemberAvailablePromoResponse) {
        // Chips follow the group order, so a chip index equals a group index in
        // availablePromoList.
        val promoBizTypeList = response.availablePromoList.map { it.promoBizType }
        binding.chipGroup.bindChipGroup(promoBizTypeList)
        binding.chipGroup.setListener(this)
    }

    override fun onClick(index: Int) {
        // Set before scrolling so the resulting onScrolled calls do not move the chip selection
        // back.
        isSmoothScroll = true
        binding.chipGroup.checkChip(index)
        smoothScrollToItem(index)

        val child = binding.chipGroup.getChildAt(index)
        smoothScrollToChip(child)
    }

    /**
     * Produces the note row, then per group a title row (BizTypeClass) and one row per promo, and
     * after each group a row with every field null. That row's flag is true for a divider between
     * groups and false after the last group. chipIndexList is cleared and refilled in step, one
     * entry for each row except that last one.
     */
    private fun toCombinedPromoList(response: MemberAvailablePromoResponse): List<AvailablePromoCombinedViewHolder> {
        val promoCombinedList =
            mutableListOf(AvailablePromoCombinedViewHolder(response.promoNote, null, null))
        chipIndexList.clear()
        chipIndexList.add(0)
        val availablePromoList = response.availablePromoList
        val list = availablePromoList.flatMapIndexed { index, availablePromo ->
            val bizTypeClass =
                BizTypeClass(availablePromo.promoBizType, availablePromo.isReceivedAll)
            val promoCombined = listOf(AvailablePromoCombinedViewHolder(null, bizTypeClass, null))
            chipIndexList.add(index)

            val promo = availablePromo.promo.map {
                chipIndexList.add(index)
                AvailablePromoCombinedViewHolder(null, null, it)
            }
            val combined = promoCombined + promo
            combined + if (index == availablePromoList.lastIndex) {
                AvailablePromoCombinedViewHolder(null, null, null, false)
            } else {
                chipIndexList.add(index)
                AvailablePromoCombinedViewHolder(null, null, null, true)
            }
        }

        return promoCombinedList + list
    }

    private fun showProgressBar() {
        binding.progressBar.show()
        binding.promoContent.gone()
    }

    private fun hideProgressBar() {
        binding.progressBar.gone()
        binding.promoContent.show()
    }

    private fun smoothScrollToItem(position: Int) {
        smoothScroller.targetPosition = getScrollPosition(position)
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    // The note row, the promos of every earlier group, and a title plus a divider row per earlier group
    private fun getScrollPosition(index: Int): Int {
        val noteRowCount = 1
        val sumPromoSize = noteRowCount + availableResponse.availablePromoList.foldIndexed(0) { i, acc, _ ->
            if (i < index) {
                acc + availableResponse.availablePromoList[i].promo.size
            } else {
                acc
            }
        }
        // For index 2 with earlier groups of 3 and 1 promos: 1 + 4 + 2 × 2 = 9, the row of the
        // third group's title.
        return sumPromoSize + (index * 2)
    }

    private fun toRandomPromoNoList(promoList: List<Promo>): List<String> {
        return promoList.map {
            it.randomPromoNo
        }
    }

    private fun toPromoCodeList(promoList: List<Promo>): List<String> {
        return promoList.map {
            it.promoCode
        }
    }

    private fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.promoEmptyLayout.show()
        } else {
            binding.promoEmptyLayout.gone()
        }
    }

    private fun smoothScrollToChip(view: View) {
        // Scrolls so the chip's left edge sits one chip width from the left; a chip at x = 300 and
        // 100 wide scrolls to 200, leaving the previous chip's area in view.
        binding.chipHorizontalScrollView.smoothScrollTo(
            view.x.toInt() - view.width,
            view.y.toInt()
        )
    }

    companion object {
        /**
         * Callers read the returned promo numbers from the "listOfInt" extra of the result.
         */
        fun getIntent(context: Context) = Intent(context, AvailablePromoActivity::class.java)
    }

    /**
     * Data for a group title row: the biz type label and whether all of its promos are received.
     */
    data class BizTypeClass(
        val bizType: String,
        val isReceivedAll: Boolean,
    )
}
