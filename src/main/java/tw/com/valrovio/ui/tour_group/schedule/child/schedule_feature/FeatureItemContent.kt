package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature

/**
 * A text block with optional tags, both defaulting to empty.
 */
data class FeatureItemContent(
    val tagList: List<String> = emptyList(),
    val content: String = "",
)
