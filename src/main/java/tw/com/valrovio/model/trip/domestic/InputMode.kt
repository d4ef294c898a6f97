/*
 * Lists the kinds of text entry a field can request, and getInputMode picks one for each text
 * field.
 */
package tw.com.valrovio.model.trip.domestic

enum class InputMode {
    NORMAL,
    ID_NO,
    PHONE,
    EMAIL,
}
