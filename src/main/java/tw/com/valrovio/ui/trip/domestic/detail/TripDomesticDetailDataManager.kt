/*
 * Converts trip detail response objects into the tour group models that shared screens use.
 * Coupons become promo details. A detailed itinerary becomes place data, which can then be
 * flattened into one list of day headers and spots. All three functions keep no state and return
 * new lists.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import tw.com.valrovio.api.response.tour_group.AllPlaceData
import tw.com.valrovio.api.response.tour_group.Detail
import tw.com.valrovio.api.response.tour_group.PlaceContent
import tw.com.valrovio.api.response.tour_group.PlaceInfo
import tw.com.valrovio.api.response.tour_group.PromoRepeat
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailCoupon
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailDetailedItinerary
import tw.com.valrovio.ui.tour_group.schedule.child.all_point_view.OneDayViewPoint

object TripDomesticDetailDataManager {
    /**
     * Coupons with a null or empty promoCode are dropped first, which is why the !! below cannot
     * throw; for example, three coupons where one has no code give two Details. A PromoRepeat is
     * built for every coupon, with a null title and content when the coupon has none.
     */
    fun getMappedPromoDetail(couponList: List<TripDomesticDetailCoupon>): List<Detail> {
        return couponList.filter {
            !it.promoCode.isNullOrEmpty()
        }.map {
            Detail(
                promoCode = it.promoCode!!,
                promoName = it.promoName,
                useDateRemark = it.availableDate,
                promoRemark = it.promoRemark,
                discountContent = it.discountContent,
                promoRepeat = PromoRepeat(
                    title = it.promoRepeat?.title,
                    content = it.promoRepeat?.content
                ),
                availableMark = it.availableMark,
                availableText = it.availableText,
                buttonVisibleMark = it.buttonVisibleMark,
                url = it.url,
                limitText = it.limitText,
                limitTextColor = it.limitTextColor,
                limitTextBackColor = it.limitTextBackColor,
                discountAmountRemark = it.discountAmountRemark,
                discountAmount = it.discountAmount
            )
        }
    }

    /**
     * Keeps days and spots in the order given: each day becomes a PlaceInfo and each spot a
     * PlaceContent.
     */
    fun getMappedAllPlaceData(data: TripDomesticDetailDetailedItinerary): AllPlaceData {
        return AllPlaceData(
            title = data.title,
            placesList = data.dailyItineraryList.map { itinerary ->
                PlaceInfo(
                    tabTitle = itinerary.tabTitle,
                    dayNo = itinerary.dayNo,
                    placeContentList = itinerary.spotList.map {
                        // markText is always empty because the itinerary spot has no matching
                        // field.
                        PlaceContent(
                            placeName = it.name,
                            placeContent = it.content,
                            markText = "",
                            imageUrl = it.imageUrl,
                            imageTopText = it.imageTopText,
                            imageBottomText = it.imageBottomText
                        )
                    }
                )
            }
        )
    }

    /**
     * Each day gives a header entry with null content, followed by one entry per spot, all tagged
     * with that day's tab title. For example, days with 3 spots and 1 spot give 4 + 2 = 6 entries.
     * A null allPlaceData gives an empty list.
     */
    fun getFlatSpotList(allPlaceData: AllPlaceData?): List<OneDayViewPoint> {
        return allPlaceData?.placesList?.flatMap { dayPlace ->
            listOf(OneDayViewPoint(dayPlace.tabTitle, null)) + dayPlace.placeContentList.map {
                OneDayViewPoint(dayPlace.tabTitle, it)
            }
        } ?: emptyList()
    }
}
