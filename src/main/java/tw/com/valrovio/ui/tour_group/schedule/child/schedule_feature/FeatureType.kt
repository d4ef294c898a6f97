package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature

/**
 * The kinds of entry that a FeaturesItem can hold in its required type field.
 */
enum class FeatureType {
    TITLE,
    SUBTITLE,
    CONTENT,
    IMAGE
}
