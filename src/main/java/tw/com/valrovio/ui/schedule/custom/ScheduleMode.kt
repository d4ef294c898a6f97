/*
 * Names four modes: insert, modify, delete and show detail.
 */
package tw.com.valrovio.ui.schedule.custom

enum class ScheduleMode { INSERT, MODIFY, DELETE, SHOW_DETAIL }
