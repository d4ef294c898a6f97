/*
 * Keeps its own copy of add-on product groups, each split into day-based groups of products and
 * their passengers, and reports that list to a listener. Construction copies the input and calls
 * onInitialized at once, so the listener must be ready before the manager is created. Each update
 * swaps one group's dated list for a copy and calls onUpdated with the whole list.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TripDomesticOrderFillAddOnProductDisplayDataManager(
    addOnProductGroupList: List<AddOnProductGroup>,
    val listener: Listener
) {
    interface Listener {
        fun onInitialized(addOnProductGroupList: List<AddOnProductGroup>)
        fun onUpdated(addOnProductGroupList: List<AddOnProductGroup>)
    }

    data class AddOnProductGroup(
        val title: String,
        var datedAddOnProductGroupList: List<DatedAddOnProductGroup>,
    )

    data class DatedAddOnProductGroup(
        val dayNo: Int,
        val dayLabel: String?,
        val date: String?,
        val productList: List<Product>,
    ) {
        /**
         * Computed once when the object is built; null if dayNo is 0 or the label or date is null
         * or empty, otherwise the label, a full-width bar, then the date cut to MM/dd.
         */
        val displayTitle: String? =
            if (
                dayNo == 0 ||
                dayLabel.isNullOrEmpty() ||
                date.isNullOrEmpty()
            ) {
                null
            } else {
                val formattedDate = try {
                    val sourceDateFormat = SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.TAIWAN
                    )
                    val targetDateFormat = SimpleDateFormat(
                        "MM/dd",
                        Locale.TAIWAN
                    )
                    targetDateFormat.format(sourceDateFormat.parse(date)!!)
                } catch (e: ParseException) {
                    // A date that doesn't parse as yyyy/MM/dd is shown as given instead of
                    // failing.
                    date
                }

                "$dayLabel｜$formattedDate"
            }
    }

    data class Product(
        val key: Int,
        val name: String,
        val type: TripDomesticOrderFillAddOnProductType,
        val totalPrice: String,
        val paxList: List<Pax>,
    )

    data class Pax(
        val name: String,
        val emergencyContactName: String?,
        val emergencyContactPhoneNumber: String?,
    )

    // Deep copy through JSON so later updates don't touch the caller's objects
    val addOnProductGroupList: List<AddOnProductGroup> =
        Gson().run { fromJson(toJson(addOnProductGroupList), object : TypeToken<List<AddOnProductGroup>>() {}.type) }

    init {
        // Runs after the copy above, since initializers run in declaration order.
        listener.onInitialized(addOnProductGroupList)
    }

    /**
     * The index must be within the list, or this throws.
     */
    fun update(index: Int, datedGroupList: List<DatedAddOnProductGroup>) {
        val group = addOnProductGroupList[index]
        // The group is changed in place, so onUpdated gets the same list object as before.
        group.datedAddOnProductGroupList =
            Gson().run { fromJson(toJson(datedGroupList), object : TypeToken<List<DatedAddOnProductGroup>>() {}.type) }
        listener.onUpdated(addOnProductGroupList)
    }
}
