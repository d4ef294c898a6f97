/*
 * Holds the filter, sort and price criteria for a tour group list request, which Gson serializes
 * under the @SerializedName keys. There is no Parcel support here. Start and end dates, departure
 * city, join status and area type are var and have setters, so they can change after construction.
 * Destination, the price bounds, the sort fields and the condition list are val and expose only
 * getters, and every field is non-null.
 */
package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupListFilterRequest(
        @SerializedName("Start_Date") private var startDate: String,
        @SerializedName("End_Date") private var endDate: String,
        @SerializedName("Departure_City") private var departureCityCode: String,
        @SerializedName("Region_Code") private val destinationCode: String,
        @SerializedName("Group_Status") private var isCanJoin: Boolean,
        @SerializedName("Tour_Type") private var tourAreaType: String,
        @SerializedName("Start_Price") private val minPrice: Int,
        @SerializedName("End_Price") private val maxPrice: Int,
        @SerializedName("SortContent") private val sortContent: String,
        @SerializedName("SortKey") private val sortKey: Boolean,
        @SerializedName("Condition") private val conditionList: List<TourGroupConditionRequest>) {

        fun getStartDate(): String {
                return startDate
        }

        fun setStartDate(startDate: String) {
                this.startDate = startDate
        }

        fun getEndDate(): String {
                return endDate
        }

        fun setEndDate(endDate: String) {
                this.endDate = endDate
        }

        fun getDepartureCityCode(): String {
                return departureCityCode
        }

        fun setDepartureCityCode(departureCityCode: String) {
                this.departureCityCode = departureCityCode
        }

        fun getDestinationCode(): String {
                return destinationCode
        }

        /**
         * This is sent as "Group_Status", and its setter is setCanJoin rather than a name built
         * from the property.
         */
        fun isCanJoin(): Boolean {
                return isCanJoin
        }

        fun setCanJoin(canJoin: Boolean) {
                isCanJoin = canJoin
        }

        fun getTourAreaType(): String {
                return tourAreaType
        }

        fun setTourAreaType(tourAreaType: String) {
                this.tourAreaType = tourAreaType
        }

        /**
         * The minimum and maximum go out as Start_Price and End_Price. The class never compares
         * them, so callers must keep them in order.
         */
        fun getMinPrice(): Int {
                return minPrice
        }

        fun getMaxPrice(): Int {
                return maxPrice
        }

        fun getSortContent(): String {
                return sortContent
        }

        /**
         * This Boolean is sent as "SortKey" next to the "SortContent" string.
         */
        fun getSortKey(): Boolean {
                return sortKey
        }

        /**
         * This returns the list given at construction. Unlike the keyword request's optional
         * conditions, it can never be null.
         */
        fun getConditionList(): List<TourGroupConditionRequest> {
                return conditionList
        }
}
