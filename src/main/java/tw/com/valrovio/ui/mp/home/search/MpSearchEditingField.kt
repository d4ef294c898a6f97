/*
 * Names which part of a search leg the user tapped.
 */
package tw.com.valrovio.ui.mp.home.search

enum class MpSearchEditingField {
    DATE, DESTINATION_DATE, DEPARTURE, DESTINATION
}
