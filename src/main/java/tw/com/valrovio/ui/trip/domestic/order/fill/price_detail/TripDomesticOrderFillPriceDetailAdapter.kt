/*
 * Maps two families of trip price data onto the same view states, so the price-detail view gets
 * one shape from either source. Each extension builds its own state and calls toUiState on its
 * children, so one call on a root builds the whole tree. Price info leads to room details and then
 * pax rows, and addon detail leads to per-day addons and then addon items. The response family has
 * nullable fields, which are filled with empty values or 0 along the way.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.price_detail

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceAddon
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailAddonPriceDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailPax
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailPaxDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailResponseAddon
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailResponseAddonInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceJourneyAddon
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceJourneyAddonInfo
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.AddonUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.PriceDetailPaxUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.PriceDetailUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.PriceInfoUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.TripAddOnInfoUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView.TripAddOnUiState

/**
 * Only one addon price detail comes in here. listOfNotNull turns it into a one-item list, or an
 * empty list when it is null, so addOnPriceDetail is never null on this path.
 */
fun TripDomesticOrderFillPriceInfo.toUiState() = PriceInfoUiState(
    detail = detail.map { it.toUiState() },
    addOnPriceDetail = listOfNotNull(addonPriceDetail?.toUiState()),
    addOnPrice = addonPrice,
    colaCoinDiscount = colaCoinDiscount,
    coinsRedeemMode = coinsRedeemMode,
    promoDiscount = promoDiscount,
    totalPrice = totalPrice,
)

fun TripDomesticOrderFillPriceDetail.toUiState() = PriceDetailUiState(
    roomType = roomType,
    roomNote = roomNote,
    paxList = paxList.map { it.toUiState() }
)

fun TripDomesticOrderFillPriceDetailPax.toUiState() = PriceDetailPaxUiState(
    titleName = titleName,
    paxNos = paxNos,
    paxPrice = paxPrice
)

/**
 * Only the journey addon list is carried over, and each day goes through the journey addon mapper
 * below.
 */
fun TripDomesticOrderFillPriceAddon.toUiState(): AddonUiState = AddonUiState(
    tripAddOnList = journeyAddonList.map { it.toUiState() }
)

fun TripDomesticOrderFillPriceJourneyAddon.toUiState(): TripAddOnUiState = TripAddOnUiState(
    dayNo = dayNo,
    addOnDate = addonDate,
    infoList = infoList.map { it.toUiState() }
)

fun TripDomesticOrderFillPriceJourneyAddonInfo.toUiState(): TripAddOnInfoUiState =
    TripAddOnInfoUiState(
        addOnNo = addonNo,
        price = price,
        type = type,
    )


/**
 * Unlike the mapper above, a missing addonPriceDetail leaves addOnPriceDetail null rather than
 * empty, while a missing priceDetail gives an empty detail list. The discount, price and mode
 * fields fall back to their empty values, and totalPrice passes through unchanged.
 */
fun TripDomesticOrderFillPriceDetailResponse.toUiState() = PriceInfoUiState(
    detail = priceDetail?.map { it.toUiState() } ?: listOf(),
    addOnPriceDetail = addonPriceDetail?.map { it.toUiState() },
    addOnPrice = addonPrice.orEmpty(),
    colaCoinDiscount = colaCoinDiscount.orEmpty(),
    coinsRedeemMode = coinsRedeemMode.orEmpty(),
    promoDiscount = promoDiscount.orEmpty(),
    totalPrice = totalPrice,
)

/**
 * The response names type and note become roomType and roomNote. With no paxList, the room shows
 * no pax rows.
 */
fun TripDomesticOrderFillPriceDetailInfo.toUiState() = PriceDetailUiState(
    roomType = type,
    roomNote = note,
    paxList = paxList.orEmpty().map { it.toUiState() },
)

/**
 * A missing paxNos becomes 0, the same as a real count of zero, and titleName and paxPrice fall
 * back to empty.
 */
fun TripDomesticOrderFillPriceDetailPaxDetail.toUiState() = PriceDetailPaxUiState(
    titleName = titleName.orEmpty(),
    paxNos = paxNos ?: 0,
    paxPrice = paxPrice.orEmpty(),
)

fun TripDomesticOrderFillPriceDetailAddonPriceDetail.toUiState() = AddonUiState(
    tripAddOnList = addonList.orEmpty().map { it.toUiState() },
)

/**
 * For example, a null dayNo and a null addonInfoList give dayNo 0 and an empty infoList.
 */
fun TripDomesticOrderFillPriceDetailResponseAddon.toUiState() = TripAddOnUiState(
    dayNo = dayNo ?: 0,
    addOnDate = addonDate.orEmpty(),
    infoList = addonInfoList.orEmpty().map { it.toUiState() },
)

/**
 * The addOnNo field carries addonNo. A missing addonNo becomes 0, so a 0 cannot be
 * told apart from a real 0.
 */
fun TripDomesticOrderFillPriceDetailResponseAddonInfo.toUiState() = TripAddOnInfoUiState(
    addOnNo = addonNo ?: 0,
    type = type.orEmpty(),
    price = price.orEmpty(),
)
