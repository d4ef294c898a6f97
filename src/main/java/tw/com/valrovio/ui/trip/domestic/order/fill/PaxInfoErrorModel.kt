/*
 * Holds one passenger-info error entry: a title plus the list of field strings it reports.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

data class PaxInfoErrorModel(
    val title: String,
    val lossFieldList: List<String>
)
