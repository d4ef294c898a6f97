/*
 * Holds a dynamic field's key, hint and content as plain strings.
 */
package tw.com.valrovio.ui.hotel.order

data class DynamicFieldData(val key: String, val hint: String, val content: String)
