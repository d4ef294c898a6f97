/*
 * Lists the add-on product types, each paired with a label string. fromValue returns the constant
 * whose label matches exactly and throws IllegalArgumentException for any other string.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

enum class TripDomesticOrderFillAddOnProductType(val value: String) {
    INSURANCE("保險"),
    CAR_RENTAL("租車"),
    ADMISSION_TICKET("門票"),
    TICKET("票券"),
    MEAL_COUPON("餐券"),
    ENTERTAINMENT("遊樂"),
    TRANSPORTATION_TICKET("車票"),
    ITINERARY("行程"),
    TRANSFER("接送"),
    ;

    companion object {
        /**
         * Built once from all entries and keyed by label, so labels must stay distinct.
         */
        private val map = TripDomesticOrderFillAddOnProductType.entries.associateBy { it.value }
        fun fromValue(value: String) =
            map[value] ?: throw IllegalArgumentException("Unknown product type: $value")
    }
}
