/*
 * Lays out a DM response as one list: top image at position 0, an optional top title, a tag row,
 * then each section's title followed by its items. Mode C keeps the image and optional title but
 * lists all items flattened, with no tag or section titles. bindDmData must run before the
 * RecyclerView asks for a count, because it sets the lateinit mode and the caller-supplied title
 * positions. getItemViewType and onBindViewHolder turn each adapter position into a section and
 * item index through titlePositionList. Holder callbacks are relayed to DmAdapterListener, and the
 * scroll-state setters decide when mode B items are logged to Firebase.
 */
package tw.com.valrovio.ui.dm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.Dm
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.api.response.DmResponse
import tw.com.valrovio.databinding.ItemDmAContentBinding
import tw.com.valrovio.databinding.ItemDmBContentBinding
import tw.com.valrovio.databinding.ItemDmCContentBinding
import tw.com.valrovio.databinding.ItemDmDContentBinding
import tw.com.valrovio.databinding.ItemDmEContentBinding
import tw.com.valrovio.databinding.ItemDmFContentBinding
import tw.com.valrovio.databinding.ItemDmTagBinding
import tw.com.valrovio.databinding.ItemDmTitleBinding
import tw.com.valrovio.databinding.ItemDmTopImageBinding
import tw.com.valrovio.databinding.ItemDmTopTitleBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.ui.dm.a.DmAHolder
import tw.com.valrovio.ui.dm.b.DmBHolder
import tw.com.valrovio.ui.dm.c.DmCHolder
import tw.com.valrovio.ui.dm.d.DmDHolder
import tw.com.valrovio.ui.dm.e.DmEHolder
import tw.com.valrovio.ui.dm.f.DmFHolder

/**
 * Implements each holder listener interface itself and passes this to the holders. Most callbacks
 * go straight through to listener, while tagClick is first converted from a title to an adapter
 * position.
 */
class DmAdapter(
    private val context: Context,
    private val listener: DmAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DmAHolder.DmAContentHolderListener,
    DmBHolder.DmBContentHolderListener,
    DmCHolder.DmCHolderListener,
    DmDHolder.DmDHolderListener,
    DmEHolder.DmEHolderListener,
    DmTagHolder.DmTagHolderListener,
    DmTopImageHolder.DmTopImageHolderListener,
    DmFHolder.DmFHolderListener {

    /**
     * Scroll flags start as idle, not dragging and scrolling down, so mode B items bound before
     * any setter runs are logged; they are read only when binding DmBHolder.
     */
    private var isStateDragging = false
    private var isStateIdle = true
    private var isScrollDown = true
    /**
     * Set by bindDmData and returned by getItemCount for every mode except C.
     */
    private var itemTotalCount = 0
    private lateinit var dmMode: String
    private var dmList: List<Dm> = listOf()
    /**
     * Adapter position of each section title, in dmList order, as passed in by the caller. Lookups
     * call last() and first { } on it, so an empty list throws NoSuchElementException and an
     * unsorted one resolves the wrong section.
     */
    private var titlePositionList: List<Int> = listOf()
    /**
     * Section titles in dmList order, so index i here pairs with titlePositionList[i]; refilled on
     * each bind.
     */
    private val titleStringList: ArrayList<String> = arrayListOf()
    private lateinit var dmPicUrl: String
    private lateinit var dmSmallPicUrl: String
    /**
     * Passed to the top image and, in mode D, to section title rows.
     */
    private var backgroundColor: String = ""

    private var dmTopTitle: String = ""
    private var dmTopTitleColor: String = ""
    private var dmTopDescription: String = ""
    private var dmTopDescriptionColor: String = ""

    /**
     * Receives the callbacks relayed from holders; tagClick carries an adapter position rather
     * than a title.
     */
    interface DmAdapterListener {
        fun topImageViewLoadFinish()
        fun itemClick(type: String, value: String, price: String)
        fun tagClick(tagPosition: Int)
    }

    /**
     * Replaces all data and redraws the whole list. dmMode, dmList and backgroundColor are
     * unwrapped with !!, so a response missing any of them throws NullPointerException, while
     * missing colors fall back to #333333 and missing text and URLs to empty strings.
     */
    fun bindDmData(dmResponse: DmResponse, titlePositionList: List<Int>) {
        dmPicUrl = dmResponse.webDM.picUrl ?: ""
        dmSmallPicUrl = dmResponse.webDM.smallPicUrl ?: ""
        dmMode = dmResponse.webDM.dmMode!!
        dmList = dmResponse.webDM.dmList!!
        this.titlePositionList = titlePositionList
        dmTopTitle = dmResponse.webDM.title ?: ""
        dmTopTitleColor = dmResponse.webDM.titleColor ?: "#333333"
        dmTopDescription = dmResponse.webDM.description ?: ""
        dmTopDescriptionColor = dmResponse.webDM.descriptionColor ?: "#333333"
        backgroundColor = dmResponse.webDM.backgroundColor!!

        // Cleared first so a second bind does not append titles after the previous ones.
        titleStringList.clear()
        dmResponse.webDM.dmList!!.forEach {
            titleStringList.add(it.title)
        }

        // Example: two sections with 3 and 2 items plus a top title give 2 titles + 5 items +
        // image + tag + 1 = 10 rows, with titles at 3 and 7 and items at 4–6 and 8–9.
        var isShowTitle = if (this.isShowTitle()) 1 else 0

        /** dmList.size + 所有項目數 + 2 + isShowTitle(0/1) */
        itemTotalCount =
            this.dmList.size + this.dmList.sumBy { it.dmItemList.size } + 2 + isShowTitle

        notifyDataSetChanged()
    }

    /**
     * Set from outside as the list's scroll state changes; this and the two setters below are
     * combined only in the mode B binding branch.
     */
    fun setScrollStateDragging(isDragging: Boolean) {
        this.isStateDragging = isDragging
    }

    fun setScrollStateIdle(isIdle: Boolean) {
        this.isStateIdle = isIdle
    }

    fun setScrollDown(isDown: Boolean) {
        this.isScrollDown = isDown
    }

    override fun topImageViewLoadFinish() {
        listener.topImageViewLoadFinish()
    }

    override fun itemClick(type: String, value: String, price: String) {
        listener.itemClick(type, value, price)
    }

    /**
     * Takes the first section whose title matches and reports that title's adapter position. A
     * title missing from titleStringList gives index -1, and titlePositionList[-1] throws.
     */
    override fun tagClick(title: String) {
        val index = titleStringList.indexOf(title)
        val position = titlePositionList[index]
        listener.tagClick(position)
    }

    /**
     * Reads the lateinit dmMode, so a call before bindDmData throws
     * UninitializedPropertyAccessException, and a mode outside A–F throws too. Mode C counts only
     * flattened items plus header rows because it has no tag or section titles.
     */
    override fun getItemCount(): Int {
        return when (this.dmMode) {
            "A" -> itemTotalCount
            "B" -> itemTotalCount
            "C" -> {
                if (isShowTitle()) {
                    /** 只會顯示一個item類型 此處加2代表頂部圖片與標題 */
                    this.dmList.sumBy { it.dmItemList.size } + 2
                } else {
                    /** 只會顯示一個item類型 此處加1代表頂部圖片 */
                    this.dmList.sumBy { it.dmItemList.size } + 1
                }
            }
            "D" -> itemTotalCount
            "E" -> itemTotalCount
            "F" -> itemTotalCount
            else -> {
                throw Exception("getItemCount error")
            }
        }
    }

    /**
     * Checks fixed header positions first, then mode C, then section titles, then falls back to
     * the mode's item type. Position 1 is the top title when one exists, otherwise the tag row,
     * except in mode C, where it falls through to an item. Position 2 is the tag only with a top
     * title outside mode C.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == TOP_IMAGE_POSITION) {
            return TOP_IMAGE
        }

        if (position == TOP_TITLE_OR_DM_TAG_POSITION) {
            if (isShowTitle()) {
                return TOP_TITLE
            } else if (this.dmMode != "C") {
                return DM_TAG
            }
        }

        if (position == DM_TAG_POSITION) {
            if (this.dmMode != "C") {
                if (isShowTitle()) {
                    return DM_TAG
                }
            }
        }

        if (this.dmMode == "C") {
            return DM_C_ITEM_TYPE
        }

        // A position listed in titlePositionList is a section title row.
        titlePositionList.forEach {
            if (it == position) return DM_TITLE_TYPE
        }
        return when (this.dmMode) {
            "A" -> DM_A_ITEM_TYPE
            "B" -> DM_B_ITEM_TYPE
            "D" -> DM_D_ITEM_TYPE
            "E" -> DM_E_ITEM_TYPE
            "F" -> DM_F_ITEM_TYPE
            else -> {
                throw Exception("getItemViewType error")
            }
        }
    }

    /**
     * Each view type inflates its own binding and passes the context and/or this adapter to
     * setResource; an unknown type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TOP_IMAGE -> {
                DmTopImageHolder(
                    ItemDmTopImageBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }
            TOP_TITLE -> {
                DmTopTitleHolder(
                    ItemDmTopTitleBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context)
            }
            DM_TAG -> {
                DmTagHolder(
                    ItemDmTagBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }
            DM_TITLE_TYPE -> {
                DmTitleHolder(
                    ItemDmTitleBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                )
            }
            DM_A_ITEM_TYPE -> {
                DmAHolder(
                    ItemDmAContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this)
            }
            DM_B_ITEM_TYPE -> {
                DmBHolder(
                    ItemDmBContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }
            DM_C_ITEM_TYPE -> {
                DmCHolder(
                    ItemDmCContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this)
            }
            DM_D_ITEM_TYPE -> {
                DmDHolder(
                    ItemDmDContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }
            DM_E_ITEM_TYPE -> {
                DmEHolder(
                    ItemDmEContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }
            DM_F_ITEM_TYPE -> {
                DmFHolder(
                    ItemDmFContentBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        ), parent, false
                    )
                ).setResource(this.context, this)
            }

            else -> {
                throw Exception("viewType not match:${viewType}")
            }
        }
    }

    /**
     * Dispatches on holder class. Item holders get their DmItem through getDmItem, so section and
     * item index come from titlePositionList rather than from the position alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DmTopImageHolder) {
            holder.setImage(dmPicUrl, dmSmallPicUrl, backgroundColor)
        } else if (holder is DmTopTitleHolder) {
            holder.setResult(
                dmTopTitle,
                dmTopTitleColor,
                dmTopDescription,
                dmTopDescriptionColor
            )
        } else if (holder is DmTagHolder) {
            holder.setResult(titleStringList)
        } else if (holder is DmTitleHolder) {
            // Mode D titles also receive the DM background color; getTitleIndex expects position
            // to be exactly a title position.
            if (this.dmMode == "D") {
                holder.setResult(
                    dmList[getTitleIndex(position)].title,
                    backgroundColor
                )
            } else {
                holder.setTitle(dmList[getTitleIndex(position)].title)
            }
        } else if (holder is DmAHolder) {
            holder.setResult(getDmItem(position))
        } else if (holder is DmBHolder) {
            holder.setResult(getDmItem(position))

            /** dmItem內容必須是往下滑 */
            if (isScrollDown) {
                // Logs an exposure only while scrolling down and when the idle and dragging flags
                // disagree: idle and not dragging, or not idle and dragging. Not idle and not
                // dragging logs nothing.
                if (isStateIdle) {
                    if (!isStateDragging) {
                        setFirebaseForViewItemList(
                            getDmItem(position),
                            position,
                            dmList[getThisPositionTitleIndex(position)].title,
                            "廣告模組B"
                        )
                    }
                } else {
                    if (isStateDragging) {
                        setFirebaseForViewItemList(
                            getDmItem(position),
                            position,
                            dmList[getThisPositionTitleIndex(position)].title,
                            "廣告模組B"
                        )
                    }
                }
            }
        } else if (holder is DmCHolder) {
            if (getDmItemOfC(position) != null)
                holder.setResult(getDmItemOfC(position)!!)
        } else if (holder is DmDHolder) {

            /** 偶數padding 左12 右6 奇數padding 左6 右12 */
            if ((titlePositionList[getThisPositionTitleIndex(position)] + position + 1) % 2 == 0) {
                // titlePos + position + 1 has the same parity as the item's index in its section.
                // With a title at 3, position 4 (index 0) gives 8, which is even, so it gets left
                // 12, right 6; position 5 gives 9 and gets left 6, right 12.
                holder.itemView.setPadding(getDp(12), 0, getDp(6), getDp(12))
            } else {
                holder.itemView.setPadding(getDp(6), 0, getDp(12), getDp(12))
            }
            holder.setResult(getDmItem(position))
        } else if (holder is DmEHolder) {

            // Same alternation as mode D, applied through the holder's own setPadding instead of
            // its itemView.
            if ((titlePositionList[getThisPositionTitleIndex(position)] + position + 1) % 2 == 0) {
                holder.setPadding(getDp(12), 0, getDp(6), getDp(12))
            } else {
                holder.setPadding(getDp(6), 0, getDp(12), getDp(12))
            }

            holder.setResult(getDmItem(position))
        } else if (holder is DmFHolder) {
            holder.setResult(getDmItem(position))
        } else {
            throw Exception("holder not match:${holder}")
        }
    }

    /**
     * Flattens every section's items in order and subtracts the header rows: with a top title,
     * position 2 maps to the first item, and without one, position 1 does.
     */
    private fun getDmItemOfC(position: Int): DmItem? {
        val dataList = arrayListOf<DmItem>()
        dmList.forEach { dm ->
            dm.dmItemList.forEach {
                dataList.add(it)
            }
        }
        return dataList[if (isShowTitle()) position -2 else position -1]
    }

    /**
     * Finds the section from the nearest title at or before position, then the item index within
     * it; for titles at [3, 7], position 8 gives section 1, item 0.
     */
    private fun getDmItem(position: Int): DmItem {
        return dmList[getThisPositionTitleIndex(position)].dmItemList[getContentIndex(
            position,
            getThisPositionTitleIndex(position)
        )]
    }

    /** 判斷是否有title 第一個item為dm的廣告圖 有title加1 沒有內容不加 */
    private fun isShowTitle(): Boolean {
        // True when either the top title or the description is non-empty, which adds one header
        // row at position 1.
        return (dmTopTitle.isNotEmpty() || dmTopDescription.isNotEmpty())
    }

    /**
     * Returns -1 for positions that are not section titles.
     */
    private fun getTitleIndex(position: Int): Int {
        return titlePositionList.indexOf(position)
    }

    /**
     * Returns the index of the last title at or before position. For titles [3, 7], position 5
     * finds 7 at index 1 and returns 0. Position 9 exceeds 7, so size 2 minus 1 gives 1. A
     * position before the first title returns -1.
     */
    private fun getThisPositionTitleIndex(position: Int): Int {
        /** 超過最後一個標題位置 剩下的item全部屬於最後一個title */

        val i: Int

        if (position > titlePositionList.last()) {
            i = titlePositionList.size
        } else {
            i = titlePositionList.indexOf(titlePositionList.first { it > position })
        }

        return i - 1
    }

    /** 該內容在此標題區段中的index值 */
    private fun getContentIndex(position: Int, thisPositionTitleIndex: Int): Int {
        // Position 5 in a section titled at 3 gives 1, the section's second item.
        return position - titlePositionList[thisPositionTitleIndex] - 1
    }

    /** 記錄項目曝光至 Firebase */
    private fun setFirebaseForViewItemList(
        dmItem: DmItem,
        position: Int,
        listName: String,
        listId: String
    ) {
        // The item id is the text after the last "PatternNo=" in linkParams, or the whole string
        // when that marker is absent. The index is reported 1-based within the section.
        val event = ViewItemListEvent()
        event.itemId = dmItem.linkParams.substringAfterLast("PatternNo=")
        event.itemName = dmItem.remark
        event.itemBrand = "國外"
        event.itemCategory = "廣告模組"
        event.itemListId = listId
        event.itemListName = listName
        event.price = dmItem.price.toString()
        event.index = (getContentIndex(position, getThisPositionTitleIndex(position)) + 1).toString()
        FirebaseAnalyticManager.viewItemList(context, event)
    }

    companion object {

        /**
         * View type ids; onCreateViewHolder's when only needs them to be distinct.
         */
        const val TOP_IMAGE = 0
        const val DM_TITLE_TYPE = 1
        const val DM_A_ITEM_TYPE = 2
        const val DM_B_ITEM_TYPE = 3
        const val DM_C_ITEM_TYPE = 4
        const val DM_D_ITEM_TYPE = 5
        const val DM_E_ITEM_TYPE = 6
        const val DM_TAG = 7
        const val TOP_TITLE = 8
        const val DM_F_ITEM_TYPE = 9

        const val TOP_IMAGE_COUNT = 1
        const val TOP_TITLE_COUNT = 1
        const val DM_TAG_COUNT = 1

        /**
         * Fixed header positions read by getItemViewType; what positions 1 and 2 show depends on
         * whether a top title exists and on mode C.
         */
        const val TOP_IMAGE_POSITION = 0
        const val TOP_TITLE_OR_DM_TAG_POSITION = 1
        const val DM_TAG_POSITION = 2
    }
}
