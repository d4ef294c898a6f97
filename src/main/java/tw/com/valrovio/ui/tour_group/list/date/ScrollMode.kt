/*
 * Chooses whether the date list draws every tour row or blanks most of them.
 */
package tw.com.valrovio.ui.tour_group.list.date

enum class ScrollMode {
    NORMAL, FAST
}
