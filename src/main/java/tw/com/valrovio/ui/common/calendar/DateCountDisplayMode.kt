package tw.com.valrovio.ui.common.calendar

/**
 * Whether a stay count is shown as a number of days or nights.
 */
enum class DateCountDisplayMode {
    DAY,//顯示天數
    NIGHT//顯示晚數
}
