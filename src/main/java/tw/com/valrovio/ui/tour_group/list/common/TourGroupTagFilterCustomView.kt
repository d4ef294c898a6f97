/*
 * A horizontal strip of filter tags, with an expandable panel that shows the same tags grouped
 * under headings, plus an optional dimmed background view supplied by the host. setData rebuilds
 * both tag lists in the same order, so one index names the same tag in each, and then highlights
 * the first tag. Tag taps and updateTagOnScroll restyle both lists, scroll the strip and report
 * the index to the listener. The expand toggle switches between strip and panel and fades the
 * background in or out. The background, closeTagExpandView and panel tags all reuse that toggle
 * through performClick. setListener must run before any tap, because the listener is lateinit.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTourGroupTagFilterBinding
import tw.com.valrovio.databinding.ItemTourGroupExpandFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupFilterItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.tour_group.list.theme.TourGroupTag

class TourGroupTagFilterCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        private const val INITIAL_ITEM_POSITION = 0
        private const val SCROLL_OFFSET = 30
    }

    /**
     * The index highlighted last in both lists. updateTagStatus un-highlights the tag at this
     * index, so it must stay inside the current lists.
     */
    private var previousSelectedTagIndex: Int = INITIAL_ITEM_POSITION
    /**
     * Debounce flag, set by isClick() and cleared 180 ms later on the main looper.
     */
    private var isClick: Boolean = false

    /**
     * Set only through setBackgroundBlackView. Until then every fade and every background click
     * hookup is skipped.
     */
    private var backgroundBlackView: View? = null // 半透明背景

    /**
     * Tag views of the collapsed strip and of the expanded panel. Both are filled in the same tag
     * order, so a position means the same tag in each.
     */
    private val filterItemViewList: MutableList<View> = mutableListOf()
    private val expendFilterItemViewList: MutableList<View> = mutableListOf()

    private lateinit var listener: TourGroupFilterTagCustomViewListener

    interface TourGroupFilterTagCustomViewListener {
        fun onClickFilterTag(tagPosition: Int)

        fun onBackgroundBlackViewShowing()
        fun onBackgroundBlackViewClosing()
    }

    private var binding = CustomViewTourGroupTagFilterBinding
        .bind(inflate(context, R.layout.custom_view_tour_group_tag_filter, this))

    /**
     * The view starts collapsed. The toggle reads expandLayout's visibility to decide whether it
     * is opening.
     */
    init {
        binding.expandLayout.gone()
    }

    fun setData(
        tagTitle: String,
        tagGroupList: List<TourGroupTag>,
        isNeedTitle: Boolean
    ) {
        initLayout()
        if (tagTitle.isNotNullAndNotEmpty()) {
            binding.typeTitle.show()
            binding.typeTitle.text = tagTitle
            binding.expandTitle.text = tagTitle
        } else {
            binding.typeTitle.gone()
        }

        // This handler is assigned again on every setData, replacing the old one. isOpen is read
        // before the toggle flips visibility, so it describes the state being left.
        binding.expandImageClickLayout.setOnClickListener {
            val isOpen = binding.expandLayout.visibility == VISIBLE
            resetAndToOpenOrNot() // 設定是否要展開的狀態

            if (!isOpen) {
                showBackgroundBlack(50)
                listener.onBackgroundBlackViewShowing()
                // 沒開啟過 -> 顯示
            } else {
                hideBackgroundBlack()
                listener.onBackgroundBlackViewClosing()
                // 開啟過 -> 關閉
            }
        }

        setView(tagTitle, tagGroupList, isNeedTitle)

        // Reset before restyling when the lists were rebuilt, because the old index may lie beyond
        // the rebuilt lists and updateTagStatus indexes them with it.
        if (tagGroupList.isNotNullAndNotEmpty()) {
            previousSelectedTagIndex = INITIAL_ITEM_POSITION
        }
        // Highlights the first tag in both lists. After a rebuild, the reset above makes this
        // restyle only position 0.
        updateAllTagStatus(INITIAL_ITEM_POSITION)
    }

    fun setBackgroundBlackView(blackView: View) {
        backgroundBlackView = blackView
    }

    /**
     * Call this after setBackgroundBlackView; with no view set it does nothing. Tapping the
     * background runs the expand toggle, which closes an open panel.
     */
    fun setBlackViewClick() {
        backgroundBlackView?.setOnClickListener {
            binding.expandImageClickLayout.performClick()
        }
    }

    /**
     * Acts only while the panel is open, so this never opens it.
     */
    fun closeTagExpandView() {
        if (binding.expandLayout.visibility == VISIBLE) {
            binding.expandImageClickLayout.performClick()
        }
    }

    fun setListener(listener: TourGroupFilterTagCustomViewListener) {
        this.listener = listener
    }

    fun updateTagOnScroll(titlePosition: Int, isUserDrivenScroll: Boolean = true) {
        // A position that is already highlighted, or a scroll not driven by the user, leaves the
        // tags and the strip untouched.
        if (titlePosition != previousSelectedTagIndex && isUserDrivenScroll) {
            updateTagAndScrollToPosition(titlePosition)
        }
    }

    private fun updateTagAndScrollToPosition(selectedIndex: Int) {
        updateAllTagStatus(selectedIndex)
        setSelectedScroll(selectedIndex)
    }

    /**
     * Both lists are restyled against the old index before it is replaced. Updating
     * previousSelectedTagIndex first would leave the old tag highlighted.
     */
    private fun updateAllTagStatus(selectedIndex: Int) {
        updateTagStatus(filterItemViewList, selectedIndex)
        updateTagStatus(expendFilterItemViewList, selectedIndex)
        previousSelectedTagIndex = selectedIndex
    }

    /**
     * Un-highlights the previous tag, then highlights the selected one. The order matters when
     * both indexes are equal: the selected style is applied last and wins. Both indexes must be
     * valid for tagList.
     */
    private fun updateTagStatus(tagList: MutableList<View>, selectedIndex: Int) {
        if (tagList.isEmpty()) return

        val selectedTagView = ItemTourGroupFilterItemBinding.bind(tagList[selectedIndex])
        val previousTagView =
            ItemTourGroupFilterItemBinding.bind(tagList[previousSelectedTagIndex])

        previousTagView.itemText.apply {
            setBackgroundResource(R.drawable.bg_f2f2f2_radius_4dp)
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT
        }

        selectedTagView.itemText.apply {
            setBackgroundResource(R.drawable.bg_f5e3ff_radius_4dp)
            setTextColor(Color.parseColor("#84329b"))
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * The scrollX terms cancel, so the target is the tag's left edge minus SCROLL_OFFSET. For
     * example, a tag whose left is 200 px scrolls the strip to 170, leaving a 30 px margin before
     * it. The vertical position is kept.
     */
    private fun setSelectedScroll(selectedIndex: Int) {
        if (filterItemViewList.isEmpty()) return

        val selectView = filterItemViewList[selectedIndex]

        val scrollViewX = binding.horizontalScrollView.scrollX
        val scrollViewY = binding.horizontalScrollView.scrollY
        val scrollX = scrollViewX + selectView.left - scrollViewX - SCROLL_OFFSET
        val scrollY = scrollViewY
        binding.horizontalScrollView.smoothScrollTo(scrollX, scrollY)
    }

    /**
     * Collapses an open panel directly rather than through the toggle, so
     * onBackgroundBlackViewClosing is not called here.
     */
    private fun initLayout() {
        if (binding.expandLayout.visibility == VISIBLE) {
            binding.notExpandListLayout.show()
            binding.expandLayout.gone()
            binding.expandImage.setImageResource(R.drawable.vc_arrow_down_purple)
            hideBackgroundBlack()
        }
    }

    /** 顯示從透明變成半透明背景
     * @param animationTime 動畫執行時間
     */
    private fun showBackgroundBlack(animationTime: Int) {
        // The fade starts at level 0 and steps up on the main looper; see showBlackTask.
        backgroundBlackView?.let { view ->
            view.show()

            val blackLevel = 0
            showBlackTask(blackLevel, view, animationTime)
        }
    }

    /** 隱藏背景 */
    private fun hideBackgroundBlack() {
        backgroundBlackView?.let { view ->
            hideBlackTask(view)
        }
    }

    private fun setView(
        tagTypeTitle: String,
        tagGroupList: List<TourGroupTag>,
        isNeedTitle: Boolean
    ) {
        // Both builders walk tagGroupList, and each group's tag list, in the same order. This
        // keeps the two view lists aligned by index.
        setNotExpandView(tagGroupList, tagTypeTitle)
        setExpandView(tagGroupList, isNeedTitle, tagTypeTitle)
    }

    private fun setNotExpandView(
        tagGroupList: List<TourGroupTag>,
        tagTypeTitle: String
    ) {
        // With an empty list, the old views and list entries are left in place.
        if (tagGroupList.isNotNullAndNotEmpty()) {
            binding.notExpandListLayout.removeAllViews()
            filterItemViewList.clear()

            for (tag in tagGroupList) {
                for (tagItem in tag.tag) {
                    // Each tag view is inflated without a parent and added to the strip by hand.
                    // Its position is looked up with indexOf at tap time, giving its place in the
                    // flattened list across all groups.
                    val view = inflate(context, R.layout.item_tour_group_filter_item, null)
                    val itemBinding = ItemTourGroupFilterItemBinding.bind(view)

                    itemBinding.itemText.text = tagItem
                    binding.notExpandListLayout.addView(itemBinding.root)
                    filterItemViewList.add(view)

                    itemBinding.itemText.setOnClickListener {
                        // Taps that arrive within 180 ms of an accepted tap are dropped.
                        if (isClick()) {
                            updateTagAndScrollToPosition(filterItemViewList.indexOf(view))
                            setFirebaseEvent(
                                tagTypeTitle,
                                tag.cityTitle,
                                tagItem,
                                false
                            )
                            listener.onClickFilterTag(
                                filterItemViewList.indexOf(view)
                            )
                        }
                    }
                }
            }

            // After a rebuild, returns the strip to its start, using the left edge of the first
            // child's root view.
            if (binding.horizontalScrollView.childCount > 0) {
                binding.horizontalScrollView.scrollTo(
                    binding.horizontalScrollView.getChildAt(0).rootView.left,
                    0
                )
            }
        }
    }

    /**
     * Logs a tag tap. When the section title equals the fixed literal below, the group's cityTitle
     * goes in as item_id under the tag-click event; any other title logs the date-tag event with
     * no item_id. item_type records whether the tap came from the expanded panel.
     */
    private fun setFirebaseEvent(
        tagTypeTitle: String,
        cityTitle: String?,
        tagItem: String,
        isViewExpand: Boolean
    ) {
        val bundle = Bundle()
        val isViewExpandState = if (isViewExpand) "展開" else "未展開"
        val event: OtherEvent
        if (tagTypeTitle == "旅遊主題") {
            bundle.putString("item_id", cityTitle)
            event = OtherEvent.APP_GROUP_LIST_TAG_CLICK
        } else {
            event = OtherEvent.APP_GROUP_LIST_DATE_TAG_CLICK
        }
        bundle.putString("item_name", tagItem)
        bundle.putString("item_type", isViewExpandState)
        FirebaseAnalyticManager.setLogEvent(context, bundle, event)
    }

    private fun setExpandView(
        tagGroupList: List<TourGroupTag>,
        isNeedTitle: Boolean,
        tagTypeTitle: String
    ) {
        if (tagGroupList.isNotNullAndNotEmpty()) {
            binding.expandedListLayout.removeAllViews()
            expendFilterItemViewList.clear()
            for (tag in tagGroupList) {
                val expandFieldView =
                    inflate(context, R.layout.item_tour_group_expand_field, null)

                val expandFieldBinding = ItemTourGroupExpandFieldBinding.bind(expandFieldView)

                // The group heading is its cityTitle when present. Otherwise it is the shared
                // "other" string when there are several groups and headings are wanted. Otherwise
                // the heading is hidden and the flexbox gets 35 px of side padding instead.
                if (tag.cityTitle.isNotNullAndNotEmpty()) {
                    expandFieldBinding.title.text = tag.cityTitle
                } else {
                    if (tagGroupList.size != 1 && isNeedTitle) {
                        expandFieldBinding.title.text = context.getString(R.string.other)
                    } else {
                        expandFieldBinding.title.gone()
                        expandFieldBinding.tagFlexBoxLayout.setPadding(35, 0, 35, 0)
                    }
                }

                binding.expandedListLayout.addView(expandFieldBinding.root)
                expandFieldBinding.tagFlexBoxLayout.removeAllViews()
                for (tagItem in tag.tag) {
                    val view = inflate(context, R.layout.item_tour_group_filter_item, null)

                    val itemBinding = ItemTourGroupFilterItemBinding.bind(view)
                    itemBinding.itemText.text = tagItem

                    // Without headings, each tag gets a fixed width of one third of (screen width
                    // minus getDp(56)). For example, widthPixels 1080 with getDp(56) returning 168
                    // gives 912 / 3 = 304.
                    if (!isNeedTitle) {
                        val screenWidth = context.resources.displayMetrics.widthPixels - getDp(56)
                        val dynamicWidth = screenWidth / 3

                        val layoutParams = LinearLayout.LayoutParams(
                            dynamicWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        itemBinding.itemLayout.layoutParams = layoutParams
                    }

                    expandFieldBinding.tagFlexBoxLayout.addView(itemBinding.root)
                    expendFilterItemViewList.add(view)

                    // Panel taps are debounced, selected and logged the same way as strip taps.
                    // They then run the toggle, which closes the panel, fades out the background
                    // and calls onBackgroundBlackViewClosing.
                    view.setOnClickListener {
                        if (isClick()) {
                            updateTagAndScrollToPosition(
                                expendFilterItemViewList.indexOf(view)
                            )
                            setFirebaseEvent(
                                tagTypeTitle,
                                tag.cityTitle,
                                tagItem,
                                true
                            )
                            listener.onClickFilterTag(
                                expendFilterItemViewList.indexOf(view)
                            )
                            binding.expandImageClickLayout.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips based on the strip's visibility. When opening, the strip becomes invisible but keeps
     * its height while the panel shows. Otherwise the strip returns and the panel is removed from
     * layout. The arrow icon follows the state.
     */
    private fun resetAndToOpenOrNot() {
        if (binding.notExpandListLayout.visibility == VISIBLE) {
            binding.notExpandListLayout.invisible()
            binding.expandLayout.show()
            binding.expandImage.setImageResource(R.drawable.vc_arrow_top_purple)
        } else {
            binding.notExpandListLayout.show()
            binding.expandLayout.gone()
            binding.expandImage.setImageResource(R.drawable.vc_arrow_down_purple)
        }
    }

    /**
     * Returns true for the first tap and false for every later tap until the 180 ms reset posted
     * here runs.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }

        isClick = true
        Handler(Looper.getMainLooper()).postDelayed({ isClick = false }, 180)
        return true
    }

    /**
     * 顯示背景半透明任務，每 15 毫秒執行一次，直到 blackLevel 達到 100
     * @param blackLevel 當前背景透明度
     * @param backgroundBlackView 要做動畫的 View
     * @param animationTime 動畫執行時間
     */
    private fun showBlackTask(
        blackLevel: Int,
        backgroundBlackView: View,
        animationTime: Int
    ) {
        // Each call paints the current level as the alpha byte of black, then posts the next level
        // 15 ms later. With animationTime 50, duration is 3 and increment is 33, so levels 0, 33,
        // 66 and 99 (hex 00, 21, 42, 63) are painted; 132 then stops the chain, leaving alpha
        // 0x63. animationTime must be at least 15, since duration is used as a divisor.
        val duration = animationTime / 15
        val increment = 100 / duration

        if (blackLevel < 100) {
            // Pads a single hex digit so the colour string keeps eight digits; for example, 0
            // becomes 00.
            val hexAlpha = Integer.toHexString(blackLevel).let { if (it.length == 1) "0$it" else it }
            backgroundBlackView.setBackgroundColor(Color.parseColor("#${hexAlpha}000000"))
            Handler(Looper.getMainLooper()).postDelayed(
                { showBlackTask(blackLevel + increment, backgroundBlackView, animationTime) },
                15
            )
        }
    }

    /** 隱藏背景半透明 */
    private fun hideBlackTask(backgroundBlackView: View) {
        // Clears the colour and hides the view at once, with no fade.
        backgroundBlackView.setBackgroundColor(Color.parseColor("#00000000"))
        backgroundBlackView.invisible()
    }
}
