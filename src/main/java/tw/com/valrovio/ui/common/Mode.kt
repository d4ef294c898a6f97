/*
 * Names the modes callers can pick from. Nothing here attaches behaviour, so each value's meaning
 * comes from the code that reads it.
 */
package tw.com.valrovio.ui.common

enum class Mode {
    CLOSE,
    BACK,
    NONE,
    SEARCH,
    CALENDAR,
    TICKET_HOME,
    TICKET,
    TICKET_RESULT,
    DETAIL,
    CHECK_OUT,
    TRAVELERS,
    STORE,
    LOGIN,
    DM,
    SCHEDULE_SHARE,
    SCHEDULE_DETAIL,
    CUSTOM_SCHEDULE_MODIFY,
    SCHEDULE_INSERT,
    SCHEDULE_TIME_MODIFY,
    NOTIFICATION,
    NOTIFICATION_BULLETIN,
    TOUR_GROUP_SEARCH,
    TRIP_DOMESTIC,
    USAGE_GUIDE,
    USAGE_GUIDE_BACK,
    CHIP_SELECTION,
    DOUBLE_TEXT,
    BACK_AND_TEXT,
    OPTION_SELECTOR
}
