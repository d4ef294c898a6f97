/*
 * One trace entry, identified by a nullable trace number sent as Trace_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class ProductTraceListItem(
    @SerializedName("Trace_No")
    var traceNo: Int?
)
