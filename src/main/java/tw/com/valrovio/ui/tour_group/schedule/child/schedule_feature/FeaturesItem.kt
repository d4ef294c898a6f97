package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature

import tw.com.valrovio.api.response.tour_group.RouteImage

/**
 * One feature entry. Only type must be given; title, subtitle, content blocks and images all
 * default to empty.
 */
data class FeaturesItem(
    val title: String = "",
    val subTitle: String = "",
    val content: List<FeatureItemContent> = emptyList(),
    val imageList: List<RouteImage> = emptyList(),
    val type: FeatureType
)
