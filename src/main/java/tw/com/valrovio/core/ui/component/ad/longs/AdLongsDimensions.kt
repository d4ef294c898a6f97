package tw.com.valrovio.core.ui.component.ad.longs

import androidx.compose.ui.unit.dp

/**
 * 長條廣告區塊尺寸與規格。
 *
 * - 集中定義長條卡片與圖片區相關尺寸
 */
internal object AdLongsDimensions {
    /** 長條卡片固定寬度。*/
    val cardWidth = 132.dp

    /** 圖片區固定高度。*/
    val imageHeight = 88.dp

    /** Placeholder Logo 寬度。*/
    val placeholderLogoWidth = 47.dp

    /** Placeholder Logo 高度。*/
    val placeholderLogoHeight = 35.dp
}
