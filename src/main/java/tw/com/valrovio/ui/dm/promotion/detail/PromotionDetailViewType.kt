/*
 * Names the three row kinds the promotion detail list distinguishes.
 */
package tw.com.valrovio.ui.dm.promotion.detail

enum class PromotionDetailViewType {
    ITEM_TYPE,
    NORMAL_TYPE,
    RULE_TYPE
}
