/*
 * Enumerates schedule event kinds; no behavior is attached to the constants.
 */
package tw.com.valrovio.ui.schedule

enum class FirebaseEventType {
    LIST,
    DETAIL,
    ADD,
    GET_ROUTE
}
