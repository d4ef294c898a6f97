/*
 * Keeps the chosen company and customer service together with the remark and company lists, and
 * reports each change to a Listener. The listener gets the starting state once from init, then one
 * callback per assignment.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.sales_info

import tw.com.valrovio.model.KeyValue

class TripDomesticOrderFillSalesInfoDataManager(
    selectedCompany: KeyValue?,
    selectedCustomerService: KeyValue?,
    val remarkList: List<RemarkData>,
    val companyList: List<KeyValue>,
    private val listener: Listener
) {
    interface Listener {
        fun onInitialized(selectedCompany: KeyValue?, selectedCustomerService: KeyValue?, remarkList: List<RemarkData>)
        fun onCompanyChanged(company: KeyValue?)
        fun onCustomerServiceChanged(customerService: KeyValue?)
    }

    var selectedCompany: KeyValue? = selectedCompany
        set(value) {
            field = value
            listener.onCompanyChanged(value)
            // Changing the company clears the customer service, so onCompanyChanged is always
            // followed by onCustomerServiceChanged(null), even when the same company is set again.
            selectedCustomerService = null
        }
    var selectedCustomerService: KeyValue? = selectedCustomerService
        set(value) {
            field = value
            listener.onCustomerServiceChanged(value)
        }
    var customerServiceList: List<KeyValue> = listOf()

    data class RemarkData(
        val text: String,
        val color: String
    )

    init {
        listener.onInitialized(selectedCompany, selectedCustomerService, remarkList)
    }
}
