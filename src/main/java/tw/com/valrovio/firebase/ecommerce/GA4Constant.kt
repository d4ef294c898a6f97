/*
 * Holds the string keys that the ecommerce events and items write into analytics bundles. Keys
 * shared by all products sit directly in Param, and product-line keys are grouped in nested
 * objects. Every entry is a compile-time constant, so nothing here holds state.
 */
package tw.com.valrovio.firebase.ecommerce

object GA4Constant {
    object Param {
        const val ITEMS = "items"
        const val TRANSACTION_ID = "transaction_id"

        /**
         * The revenue amount is written under the key value, not under a string matching the
         * constant's name.
         */
        const val PURCHASE_REVENUE = "value"
        const val ITEM_ID = "item_id"
        const val ITEM_TYPE = "item_type"
        const val ITEM_VARIANT = "item_variant"
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val ITEM_CATEGORY4 = "item_category4"
        const val ITEM_CATEGORY5 = "item_category5"
        /**
         * The quantity and price keys have no item_ prefix, unlike the other item keys around
         * them.
         */
        const val ITEM_QUANTITY = "quantity"
        const val ITEM_PRICE = "price"
        const val CURRENCY = "currency"
        const val COUPON_DISCOUNT = "coupon_discount"
        const val COUPON = "coupon"
        const val SHIPPING = "shipping"
        const val ITEM_BRAND = "item_brand"
        const val COLA_COIN = "cola_coin"

        // Mp
        object Mp {
            const val JOURNEY_TYPE = "journey_type"
            const val FLIGHT_EQUIPMENT_TYPE = "flight_equipment_type"
            const val FLIGHT_OPERATING_CARRIER = "flight_operating_carrier"
        }

        // TourGroup
        object TourGroup {
            const val HOTEL_NAME = "hotel_name"
            const val CABIN_TYPE = "cabin_type"
            const val ROOM_TYPE = "room_type"
            const val TOUR_CODE = "tour_code"
            const val PAX_NO = "pax_no"
        }

        // TripDomestic
        object TripDomestic {
            const val PROJECT_TAG = "project_tag"
            const val PACKAGE_TYPE = "package_type"
            const val THSR_TICKET = "thsr_ticket"
        }

        // Hotel
        object Hotel {
            /**
             * PROJECT_TAG and PAX_NO repeat the same strings used in TripDomestic and TourGroup,
             * so each of those constants writes the same bundle key.
             */
            const val PROJECT_TAG = "project_tag"
            const val PAX_NO = "pax_no"
            const val STAY_NIGHTS = "stay_nights"
            const val BOOKING_TERM = "booking_term"
        }
    }
}
