/*
 * Carries one order option as plain values, including a list of Option entries.
 */
package tw.com.valrovio.api.response

data class OrderOption(
        val inputType: String,
        val key: String,
        val title: String,
        val errorMsg: String,
        val text: String,
        val spinner: List<Option>
)
