/*
 * A ChipGroup that shows one chip per category of the selected PromoListDetail entry and reports
 * which promos match the checked chips. initData stores the list and the listener, then builds
 * chips for entry 0; setCategoryChip rebuilds them for another entry. Each check change adds or
 * removes that category's promos in categoryList, and a copy of the list goes to the listener
 * together with the current index.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import tw.com.valrovio.R
import tw.com.valrovio.api.response.PromoListDetail
import tw.com.valrovio.api.response.PromoNew
import tw.com.valrovio.databinding.CustomViewPromoCategoryBinding

/**
 * 共通條件
 *
 */
class PromoCategoryCustomView(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {
    private var v: CustomViewPromoCategoryBinding
    private lateinit var promoCategoryClickListener: PromoCategoryClickListener
    /**
     * Promos of the checked categories, in check order: with promos A(hotel), B(ticket) and
     * C(hotel), checking hotel gives [A, C], then checking ticket gives [A, C, B], then unchecking
     * hotel gives [B].
     */
    private val categoryList: MutableList<PromoNew> = ArrayList<PromoNew>()
    private lateinit var promoListDetail: List<PromoListDetail>
    private var index = 0
    private fun getInflater(): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * 設置商品類別和promoList
     *
     * @param promoListDetail
     * @param listener
     */
    fun initData(promoListDetail: List<PromoListDetail>, listener: PromoCategoryClickListener) {
        this.promoListDetail = promoListDetail
        promoCategoryClickListener = listener
        setCategoryChip(0)
    }

    /**
     * 設置推薦條件的標籤
     *
     */
    fun setCategoryChip(index: Int) {
        // Needs initData to have run and index to be within promoListDetail; the selection is
        // cleared along with the chips, so the new entry starts with nothing checked.
        this.index = index
        v.customCategory.removeAllViews()
        categoryList.clear()
        for (list in promoListDetail.get(index).categoryList) {
            addChip(list.category)
        }
    }

    /**
     * 添加標籤
     *
     */
    @SuppressLint("ResourceType")
    private fun addChip(category: String?) {
        val chip: Chip =
            getInflater().inflate(R.layout.item_chip_promo_product, v.customCategory, false) as Chip
        chip.setText(category)
        v.customCategory.addView(chip)
        chip.setOnCheckedChangeListener { _, isChecked ->
            renewPromoList(
                category,
                isChecked
            )
        }
    }

    /**
     * 重弄並回傳新的list
     *
     * @param category
     */
    private fun renewPromoList(category: String?, isChecked: Boolean) {
        val originalList = promoListByIndex
        if (isChecked) {
            for (pn in originalList) {
                // The contains check skips promos already added, so a repeated check event does
                // not add duplicates.
                if (pn.biz == category && !categoryList.contains(pn)) {
                    categoryList.add(pn)
                }
            }
        } else {
            categoryList.removeAll { p: PromoNew -> p.biz == category }
        }
        // A copy is sent, so the listener cannot change categoryList through the list it receives.
        val list: MutableList<PromoNew> = categoryList.toMutableList()
        promoCategoryClickListener.onCategoryCheckedChanged(list, index)
    }

    private val promoListByIndex: List<PromoNew>
        /**
         * select list
         *
         * @return
         */
        get() {
            return promoListDetail.get(index).promo
        }

    interface PromoCategoryClickListener {
        fun onCategoryCheckedChanged(newList: List<PromoNew>, promoId: Int)
    }

    init {
        v = CustomViewPromoCategoryBinding.bind(View.inflate(context, R.layout.custom_view_promo_category, this))
    }
}
