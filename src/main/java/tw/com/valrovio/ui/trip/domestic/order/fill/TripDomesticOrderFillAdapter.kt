/*
 * Converts domestic trip order-fill data between the shapes used by API responses, screen data
 * managers, custom views and API requests. Room and pax data from a response becomes pax-info
 * manager products. Each pax field in them is a FieldTypeModel variant built by
 * getPaxInfoFieldList. Once edited, those fields go back out through
 * transferToOrderCreateBuyerInfo and getCreateOrderTourOptionList as order-create payloads. A
 * selected itinerary becomes a fill request, and the fill request plus promo, coin and add-on
 * choices becomes a price-detail request. Add-on products go from response data to domain objects
 * with every pax unselected, then, once pax are picked, to display-manager groups and on to view
 * groups.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateBuyerInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateTourOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateTourOptionPaxData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateTourOptionPaxInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonDetail
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailAddonData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailAddonDetail
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailAddonInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailAddonPax
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailHotel
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailOtherInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailPax
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailRentInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailRentOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailTicketInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailTicketNo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailTourOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailTrainInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailVehicleSelected
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourOptionPaxInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelect
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectCarRentalData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectCarRentalInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectTicketInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectTicketInfoType
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectTrainInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderCreateError
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillAddOnProductData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyInfoOrderDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillRemark
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillRoomDataPaxInfoContent
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TelephoneModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductInfoDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductPaxDomain
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayCustomView
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductType
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.order_detail.TripDomesticOrderFillOrderDetailView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager

/**
 * Maps each room type to a pax-info product, each room in it to an item carrying that room's
 * tour-option values, and each pax to a child data entry whose fields come from
 * getPaxInfoFieldList. The order of room types, rooms, pax and fields is kept. This matters
 * because getCreateOrderTourOptionList later finds the contact persons by these positions. A pax
 * field with an unhandled mode makes the whole conversion throw, so no partial list comes back.
 */
@Throws(Exception::class)
internal fun List<TripDomesticOrderFillPaxData>.transferToPaxInfoProductList(): List<TripDomesticOrderFillPaxInfoDataManager.Product> {
    return this.map { oldProduct ->
        TripDomesticOrderFillPaxInfoDataManager.Product(
            title = oldProduct.roomTypeName,
            itemList = oldProduct.roomList.map { oldItem ->
                TripDomesticOrderFillPaxInfoDataManager.ProductItem(
                    title = oldItem.roomName,
                    rentMark = oldItem.tourOption.isCarRental,
                    roomTypeValue = oldItem.tourOption.roomTypeValue,
                    roomPax = oldItem.tourOption.roomPax,
                    thsrRoomId = oldItem.tourOption.thsrRoomId,
                    paxList = oldItem.paxList.map { oldPax ->
                        TripDomesticOrderFillPaxInfoDetailChildDataManager.Data(
                            paxLabel = oldPax.tempPaxName,
                            paxLineNo = oldPax.paxLineNo,
                            quoteType = oldPax.quoteType,
                            paxKey = oldPax.paxKey,
                            ticketKey = oldPax.ticketKey,
                            ticketValue = oldPax.ticketValue,
                            fieldList = oldPax.contentDataList.map { oldField ->
                                getPaxInfoFieldList(oldField)
                            }
                        )
                    }
                )
            }
        )
    }
}

/**
 * Copies the selection into an order-fill request. Vehicle lists and hotelList that are null stay
 * null rather than becoming empty. addonInfo is always null.
 */
internal fun TripDomesticOrderSelectItineraryPriceDetailRequest.transferOrderFillRequest(): TripDomesticOrderFillRequest {
    // ticketInfo is rebuilt only when the selection has one. Inside run, trainClass and
    // ticketTypeList refer to that ticket info, not to the outer request.
    val ticketInfo = vehicleData.ticketInfo?.run {
        TripDomesticOrderFillVehicleSelectTicketInfo(
            trainClass = trainClass,
            ticketTypeList = ticketTypeList.map {
                TripDomesticOrderFillVehicleSelectTicketInfoType(
                    value = it.value,
                    selectedNos = it.selectedNos
                )
            }
        )
    }

    // Each train leg is copied field for field, with no filtering or reordering.
    val trainInfoList = vehicleData.trainInfoList?.map {
        TripDomesticOrderFillVehicleSelectTrainInfo(
            dayNo = it.dayNo,
            trainType = it.trainType,
            departurePlace = it.departurePlace,
            arrivalPlace = it.arrivalPlace,
            trainDate = it.trainDate,
            sectorRateNo = it.sectorRateNo,
            departureTime = it.departureTime,
            arrivalTime = it.arrivalTime
        )
    }

    // Each rental group keeps its rentType. The inner `it` shadows the outer one, so key and value
    // come from each selected info entry, not from the group.
    val rentInfoList = vehicleData.rentInfoList?.map {
        TripDomesticOrderFillVehicleSelectCarRentalData(
            rentType = it.rentType,
            selectedInfoList = it.selectedInfoList.map {
                TripDomesticOrderFillVehicleSelectCarRentalInfo(
                    key = it.key,
                    value = it.value
                )
            }
        )
    }

    // This local and tourOptionList below take the names of the receiver's properties. The
    // returned request is built from these converted lists.
    val hotelList = hotelList?.map {
        TripDomesticOrderFillHotelInfo(
            optionText = it.optionText,
            dayNo = it.dayNo,
            hotelType = it.hotelType,
            hotelNo = it.hotelNo,
            dataNo = it.dataNo,
            hotelGrade = it.hotelGrade
        )
    }

    // tourOptionList is mapped without a null check. Each pax keeps its paxLineNo, key and
    // ticketValue unchanged.
    val tourOptionList = tourOptionList.map { option ->
        TripDomesticOrderFillTourOption(
            isCarRental = option.isCarRental,
            roomTypeKey = option.roomTypeKey,
            roomPax = option.roomPax,
            thsrRoomId = option.thsrRoomId,
            paxList = option.paxList.map {
                TripDomesticOrderFillTourOptionPaxInfo(
                    paxLineNo = it.paxLineNo,
                    key = it.key,
                    ticketValue = it.ticketValue
                )
            }
        )
    }

    // Promo code, coins, redeem mode, tour number, dates and extension days are carried over from
    // the selection as they are. The three vehicle parts are regrouped into one vehicle-selection
    // object.
    return TripDomesticOrderFillRequest(
        promoCode = promoCode,
        colaCoins = colaCoins,
        coinsRedeemMode = coinsRedeemMode,
        tourNo = tourNo,
        departureDate = departureDate,
        returnDate = returnDate,
        extensionDays = extensionDays,
        vehicleData = TripDomesticOrderFillVehicleSelect(
            ticketInfo = ticketInfo,
            trainInfoList = trainInfoList,
            rentInfoList = rentInfoList
        ),
        hotelList = hotelList,
        tourOptionList = tourOptionList,
        addonInfo = null
    )
}

/**
 * Builds the price-detail request from a fill request. Promo code, coins and redeem mode come from
 * the parameters, not from this request's own fields.
 */
internal fun TripDomesticOrderFillRequest.transferOrderFillRequest(
    promoCode: String,
    colaCoins: Int,
    coinsRedeemMode: String,
    addonInfoList: List<TripDomesticOrderFillPriceDetailAddonInfo>?
): TripDomesticOrderFillPriceDetailRequest {
    // This is the same field-for-field copy as the selection-to-fill mapping, but into
    // price-detail types. Here ticketTypeList becomes ticketNoList.
    val ticketInfo = vehicleData.ticketInfo?.run {
        TripDomesticOrderFillPriceDetailTicketInfo(
            trainClass = trainClass,
            ticketNoList = ticketTypeList.map {
                TripDomesticOrderFillPriceDetailTicketNo(
                    value = it.value,
                    selectedNos = it.selectedNos
                )
            }
        )
    }

    // Train legs keep their order and values. In the request they are passed under the name
    // trainInfo.
    val trainInfoList = vehicleData.trainInfoList?.map {
        TripDomesticOrderFillPriceDetailTrainInfo(
            dayNo = it.dayNo,
            trainType = it.trainType,
            departurePlace = it.departurePlace,
            arrivalPlace = it.arrivalPlace,
            trainDate = it.trainDate,
            sectorRateNo = it.sectorRateNo,
            departureTime = it.departureTime,
            arrivalTime = it.arrivalTime
        )
    }

    // As in the fill mapping, the shadowed `it` makes key and value come from each inner entry.
    // The list is stored as selectedInfo and the groups as rentInfo.
    val rentInfoList = vehicleData.rentInfoList?.map {
        TripDomesticOrderFillPriceDetailRentInfo(
            rentType = it.rentType,
            selectedInfo = it.selectedInfoList.map {
                TripDomesticOrderFillPriceDetailRentOption(
                    key = it.key,
                    value = it.value
                )
            }
        )
    }

    // Hotel choices are copied one to one, and a null list stays null.
    val hotelList = hotelList?.map {
        TripDomesticOrderFillPriceDetailHotel(
            optionText = it.optionText,
            dayNo = it.dayNo,
            hotelType = it.hotelType,
            hotelNo = it.hotelNo,
            dataNo = it.dataNo,
            hotelGrade = it.hotelGrade
        )
    }

    // Room and pax structure is copied without change, so the price request describes the same
    // rooms and pax as this fill request.
    val tourOptionList = tourOptionList.map { option ->
        TripDomesticOrderFillPriceDetailTourOption(
            isCarRental = option.isCarRental,
            roomTypeKey = option.roomTypeKey,
            roomPax = option.roomPax,
            thsrRoomId = option.thsrRoomId,
            paxList = option.paxList.map {
                TripDomesticOrderFillPriceDetailPax(
                    paxLineNo = it.paxLineNo,
                    key = it.key,
                    ticketValue = it.ticketValue
                )
            }
        )
    }

    // addonInfoList is passed through as given, null included. toPriceDetailRequest produces a
    // value of this type and returns null when its receiver is null.
    return TripDomesticOrderFillPriceDetailRequest(
        promoCode = promoCode,
        colaCoins = colaCoins,
        coinsRedeemMode = coinsRedeemMode,
        tourNo = tourNo,
        departureDate = departureDate,
        returnDate = returnDate,
        vehicleData = TripDomesticOrderFillPriceDetailVehicleSelected(
            ticketInfo = ticketInfo,
            trainInfo = trainInfoList,
            rentInfo = rentInfoList
        ),
        hotelList = hotelList,
        extensionDays = extensionDays,
        tourOptionList = tourOptionList,
        addonInfoList = addonInfoList
    )
}

/**
 * Maps add-on selections into the price-detail add-on shape, nesting add-on key, day, product and
 * pax. A null receiver gives null, while an empty one gives an empty list. Along the way infoList
 * becomes detailList, paxKey becomes key, and each other-info name becomes key. A pax whose
 * otherInfo is null gets a null otherInfoList, not an empty one.
 */
internal fun List<TripDomesticOrderFillAddonDetail>?.toPriceDetailRequest(): List<TripDomesticOrderFillPriceDetailAddonInfo>? {
    return this?.map {
        TripDomesticOrderFillPriceDetailAddonInfo(
            key = it.key,
            dataList = it.dataList.map {
                TripDomesticOrderFillPriceDetailAddonData(
                    dayNo = it.dayNo,
                    addonDate = it.addonDate,
                    detailList = it.infoList.map {
                        TripDomesticOrderFillPriceDetailAddonDetail(
                            addonNo = it.addonNo,
                            type = it.type,
                            paxList = it.paxList.map {
                                TripDomesticOrderFillPriceDetailAddonPax(
                                    paxLineNo = it.paxLineNo,
                                    key = it.paxKey,
                                    otherInfoList = it.otherInfo?.map {
                                        TripDomesticOrderFillPriceDetailOtherInfo(
                                            key = it.name,
                                            value = it.value,
                                            isMark = it.isMark
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}

internal fun List<TripDomesticOrderFillAddOnProductData>.toDomainData(allPaxList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>): MutableList<TripDomesticOrderFillAddOnProductDataDomain> {
    return this.map { data ->
        TripDomesticOrderFillAddOnProductDataDomain(
            key = data.key,
            title = data.title,
            remarkList = data.remarkList,
            infoList = data.infoList.map { info ->
                TripDomesticOrderFillAddOnProductInfoDomain(
                    dayNo = info.dayNo,
                    dayLabel = info.dayLabel,
                    date = info.date,
                    productList = info.productList.map { product ->
                        TripDomesticOrderFillAddOnProductDomain(
                            productNo = product.productNo,
                            type = TripDomesticOrderFillAddOnProductType.fromValue(product.type),
                            name = product.name,
                            contentList = product.contentList,
                            paxList = allPaxList.map {
                                // The two firstOrNull searches over product.paxList find the same
                                // entry by paxLineNo. If two entries share a line number, the
                                // first one supplies both price and otherInfo.
                                TripDomesticOrderFillAddOnProductPaxDomain(
                                    paxLineNo = it.paxLineNo,
                                    paxKey = it.paxKey,
                                    quoteType = it.quoteType,
                                    name = (it.fieldList.firstOrNull { it.key == "Pax_Name" } as? FieldTypeModel.Text)?.content
                                        ?: "",
                                    price = product.paxList.firstOrNull { addonPax ->
                                        addonPax.paxLineNo == it.paxLineNo
                                    }?.price ?: "",
                                    otherInfo = product.paxList.firstOrNull { addonPax ->
                                        addonPax.paxLineNo == it.paxLineNo
                                    }?.otherInfo,
                                    isSelected = false
                                )
                            }
                        )
                    }
                )
            }
        )
    }.toMutableList()
}

/**
 * Turns display-manager add-on groups into the view's group, dated group, product and pax types,
 * passing values by position and keeping their order. Each pax takes only its name and its
 * emergency-contact name and phone to the view.
 */
internal fun List<TripDomesticOrderFillAddOnProductDisplayDataManager.AddOnProductGroup>.toViewData(): List<TripDomesticOrderFillAddOnProductDisplayCustomView.AddOnProductGroup> {
    return this.map { group ->
        TripDomesticOrderFillAddOnProductDisplayCustomView.AddOnProductGroup(
            group.title,
            group.datedAddOnProductGroupList.map { datedGroup ->
                TripDomesticOrderFillAddOnProductDisplayCustomView.DatedAddOnProductGroup(
                    datedGroup.dayNo,
                    datedGroup.displayTitle,
                    datedGroup.productList.map { product ->
                        TripDomesticOrderFillAddOnProductDisplayCustomView.Product(
                            product.key,
                            product.name,
                            product.type,
                            product.totalPrice,
                            product.paxList.map { pax ->
                                TripDomesticOrderFillAddOnProductDisplayCustomView.Pax(
                                    pax.name,
                                    pax.emergencyContactName,
                                    pax.emergencyContactPhoneNumber
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}

/**
 * Converts domain add-on data into display-manager groups. Each product's totalPrice is turned
 * into a string here. Each remaining pax gets a contact label and phone taken from its otherInfo
 * entries.
 */
internal fun List<TripDomesticOrderFillAddOnProductDataDomain>.toManagerData(): List<TripDomesticOrderFillAddOnProductDisplayDataManager.AddOnProductGroup> {
    return this.map { data ->
        TripDomesticOrderFillAddOnProductDisplayDataManager.AddOnProductGroup(
            data.title,
            // Only products with selected pax, and only days with such products, are kept
            data.infoList.mapNotNull infoList@{ info ->
                val selectedProductList = info.productList.mapNotNull productList@{ product ->
                    val selectedPaxList = product.paxList.filter { it.isSelected }
                    // A product with no selected pax is dropped. A kept product is copied with its
                    // pax list narrowed to the selected pax, so the later reads of paxList see
                    // only those pax.
                    if (selectedPaxList.isEmpty()) return@productList null
                    product.copy(paxList = selectedPaxList)
                }
                // A day whose products all dropped out yields null and is removed by mapNotNull.
                // The outer map still keeps the group even if every one of its days was removed.
                if (selectedProductList.isEmpty()) return@infoList null
                TripDomesticOrderFillAddOnProductDisplayDataManager.DatedAddOnProductGroup(
                    info.dayNo,
                    info.dayLabel,
                    info.date,
                    selectedProductList.map { product ->
                        TripDomesticOrderFillAddOnProductDisplayDataManager.Product(
                            product.productNo,
                            product.name,
                            product.type,
                            product.totalPrice.toString(),
                            product.paxList.map { pax ->
                                val contactName = pax.otherInfo?.firstOrNull { it.name == "Contact_Name" }?.value
                                val contactTitle = pax.otherInfo?.firstOrNull { it.name == "Contact_Title" }?.value
                                val contactPhone = pax.otherInfo?.firstOrNull { it.name == "Contact_Phone" }?.value
                                // The contact name is built only when both Contact_Name and
                                // Contact_Title exist, joined by one space. For example, name A
                                // and title B give "A B", while a missing title gives null even if
                                // the name is present. The phone is passed on by itself and is
                                // null when absent.
                                TripDomesticOrderFillAddOnProductDisplayDataManager.Pax(
                                    pax.name,
                                    if (contactName != null && contactTitle != null) "$contactName $contactTitle" else null,
                                    contactPhone
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}

/**
 * Maps each order-detail block to a view OrderDetail whose info rows pair each content entry's
 * title with its text, in response order.
 */
internal fun List<TripDomesticOrderFillBuyInfoOrderDetail>.transferToOrderDetailViewData(): List<TripDomesticOrderFillOrderDetailView.OrderDetail> {
    return this.map { detailData ->
        TripDomesticOrderFillOrderDetailView.OrderDetail(
            infoList = detailData.contentList.map { orderDetailContent ->
                TripDomesticOrderFillOrderDetailView.Info(
                    label = orderDetailContent.title,
                    content = orderDetailContent.text
                )
            }
        )
    }
}

/**
 * Collects the error messages, drops the empty ones and joins the rest with newlines. For example,
 * "A", "" and "B" give "A\nB". An empty list, or one with only empty messages, gives an empty
 * string.
 */
internal fun List<TripDomesticOrderCreateError>.joinErrorStringWithNewLine(): String {
    return this.map {
        it.errorMsg
    }.filter {
        it.isNotEmpty()
    }.joinToString(separator = "\n")
}

/**
 * Joins remark texts with newlines and skips null and empty text. A null remark list, like an
 * empty one, gives an empty string.
 */
internal fun List<TripDomesticOrderFillRemark>?.joinToStringWithNewLine(): String {
    return this?.mapNotNull {
        it.text ?: null
    }?.filter {
        it.isNotEmpty()
    }?.joinToString(separator = "\n") ?: ""
}

/**
 * Returns a copy with the coin count and redeem mode replaced. The receiver is left unchanged, so
 * callers must use the returned request.
 */
internal fun TripDomesticOrderFillRequest.withColaCoins(number: Int, redeemMode: String): TripDomesticOrderFillRequest {
    return this.copy(colaCoins = number, coinsRedeemMode = redeemMode)
}

/**
 * Builds one editable field from a pax content entry, choosing the FieldTypeModel variant by
 * modeDetail.mode. Every variant starts with empty errorText and a groupType list split from the
 * comma-separated groupType string. A mode outside the handled set throws, which aborts
 * transferToPaxInfoProductList as a whole.
 */
@Throws(Exception::class)
private fun getPaxInfoFieldList(content: TripDomesticOrderFillRoomDataPaxInfoContent): FieldTypeModel {
    // Inside run, name, title and value refer to this content entry.
    return content.run {
        // The isNotEmpty guard matters because splitting an empty string yields a list with one
        // empty element. With the guard, "" gives an empty list, while "a,b" gives ["a", "b"].
        val verify = modeDetail.groupType.split(",").takeIf {
            modeDetail.groupType.isNotEmpty()
        } ?: listOf()

        when (modeDetail.mode) {
            "option" -> {
                // The preselected option is the one whose key equals the entry's value. No match,
                // including an empty value, leaves selectedOption null. Inside run, key, value and
                // remark belong to the matched option.
                val selectedOption = modeDetail.optionList.firstOrNull {
                    value == it.key
                }?.run {
                    OptionModel(key = key, value = value, remark = remark)
                }
                // The full option list is copied in order, so the selected option also appears
                // within it.
                val optionList = modeDetail.optionList.map {
                    OptionModel(key = it.key, value = it.value, remark = it.remark)
                }
                FieldTypeModel.Option(
                    key = name,
                    label = title,
                    selectedOption = selectedOption,
                    optionList = optionList,
                    hint = modeDetail.placeHolder,
                    errorText = "",
                    groupType = verify
                )
            }

            "telphone", "telephone" -> {
                // Both spellings of the telephone mode land here. Each part is looked up in
                // otherList by its fixed name. A missing part gets an empty part under that same
                // key with a fixed hint. The field therefore always holds all three parts, and
                // getTelephoneFieldPaxData can always emit three entries.
                val areaCode = modeDetail.otherList.firstOrNull {
                    it.name == "Phone_Zone"
                }?.run {
                    TelephoneModel(key = name, content = text, hint = placeHolder)
                } ?: TelephoneModel(key = "Phone_Zone", content = "", hint = "區碼")
                val number = modeDetail.otherList.firstOrNull {
                    it.name == "Phone_No"
                }?.run {
                    TelephoneModel(key = name, content = text, hint = placeHolder)
                } ?: TelephoneModel(key = "Phone_No", content = "", hint = "聯絡電話")
                val extension = modeDetail.otherList.firstOrNull {
                    it.name == "Phone_Ext"
                }?.run {
                    TelephoneModel(key = name, content = text, hint = placeHolder)
                } ?: TelephoneModel(key = "Phone_Ext", content = "", hint = "分機")
                FieldTypeModel.Telephone(
                    key = name,
                    label = title,
                    areaCode = areaCode,
                    number = number,
                    extension = extension,
                    errorText = "",
                    groupType = verify
                )
            }

            "date" -> {
                // Date fields take their starting content from the entry's value, as text fields
                // do.
                FieldTypeModel.Date(
                    key = name,
                    label = title,
                    content = value,
                    hint = modeDetail.placeHolder,
                    errorText = "",
                    groupType = verify
                )
            }

            "text", "phone" -> {
                // Text and phone modes share the Text variant, and dataMode records which of the
                // two it was.
                FieldTypeModel.Text(
                    key = name,
                    label = title,
                    content = value,
                    dataMode = modeDetail.mode,
                    hint = modeDetail.placeHolder,
                    errorText = "",
                    groupType = verify
                )
            }

            "check" -> {
                // Checkboxes always start unchecked, whatever the entry's value. placeHolder is
                // used as the remark rather than as a hint, and the response's isDisable is passed
                // on as isDisabled.
                FieldTypeModel.Checkbox(
                    key = name,
                    label = title,
                    isChecked = false,
                    remark = modeDetail.placeHolder,
                    errorText = "",
                    groupType = verify,
                    isDisabled = modeDetail.isDisable
                )
            }

            "radio" -> {
                // Radio buttons also start unchecked and carry neither hint nor remark.
                FieldTypeModel.RadioButton(
                    key = name,
                    label = title,
                    isChecked = false,
                    errorText = "",
                    groupType = verify
                )
            }

            else -> {
                // Any other mode throws, with the mode named in the message.
                throw Exception("mode not find: ${modeDetail.mode}")
            }
        }
    }
}

/**
 * Flattens buyer fields into name and value pairs for order creation, with the mark flag always
 * false. A null or empty list gives an empty list. Text sends its content, and Option sends its
 * selected option's key, or empty when none is selected. Telephone sends three entries under its
 * part keys in area code, number, extension order. Any other variant, such as Date or Checkbox,
 * throws IllegalStateException, so the whole conversion fails rather than skipping it.
 */
internal fun List<FieldTypeModel>?.transferToOrderCreateBuyerInfo(): List<TripDomesticOrderCreateBuyerInfo> {
    return if (this.isNullOrEmpty()) {
        listOf()
    } else {
        mutableListOf<TripDomesticOrderCreateBuyerInfo>().also { rebuildList ->
            this.forEach { fieldData ->
                when (fieldData) {
                    is FieldTypeModel.Text -> {
                        rebuildList.add(
                            TripDomesticOrderCreateBuyerInfo(
                                fieldData.key,
                                fieldData.content,
                                false
                            )
                        )
                    }

                    is FieldTypeModel.Telephone -> {
                        // A telephone field gives three entries even when some parts are empty.
                        // For example, area code "02", number "1234" and an empty extension give
                        // three pairs, the last with an empty value.
                        rebuildList.add(
                            TripDomesticOrderCreateBuyerInfo(
                                fieldData.areaCode.key,
                                fieldData.areaCode.content,
                                false
                            )
                        )
                        rebuildList.add(
                            TripDomesticOrderCreateBuyerInfo(
                                fieldData.number.key,
                                fieldData.number.content,
                                false
                            )
                        )
                        rebuildList.add(
                            TripDomesticOrderCreateBuyerInfo(
                                fieldData.extension.key,
                                fieldData.extension.content,
                                false
                            )
                        )
                    }

                    is FieldTypeModel.Option -> {
                        rebuildList.add(
                            TripDomesticOrderCreateBuyerInfo(
                                fieldData.key,
                                fieldData.selectedOption?.key ?: "",
                                false
                            )
                        )
                    }

                    else -> {
                        throw IllegalStateException("BuyerInfoFieldTypeModel not find $fieldData")
                    }
                }
            }
        }
    }
}

/**
 * Returns the three pax data entries of a telephone field in area code, number, extension order,
 * each with mark false. It throws for any other variant, and getCreateOrderTourOptionList calls it
 * only after checking the type.
 */
private fun getTelephoneFieldPaxData(field: FieldTypeModel): MutableList<TripDomesticOrderCreateTourOptionPaxData> {
    return mutableListOf<TripDomesticOrderCreateTourOptionPaxData>().also { list ->
        if (field is FieldTypeModel.Telephone) {
            list.add(
                TripDomesticOrderCreateTourOptionPaxData(
                    dataName = field.areaCode.key,
                    dataValue = field.areaCode.content,
                    dataMark = false
                )
            )
            list.add(
                TripDomesticOrderCreateTourOptionPaxData(
                    dataName = field.number.key,
                    dataValue = field.number.content,
                    dataMark = false
                )
            )
            list.add(
                TripDomesticOrderCreateTourOptionPaxData(
                    dataName = field.extension.key,
                    dataValue = field.extension.content,
                    dataMark = false
                )
            )
        } else {
            throw Exception("PaxInfoFieldTypeModel error, field is $field")
        }
    }
}

/**
 * Converts one non-telephone field into a single pax data entry. Date, Text and Option send their
 * content or selected key with mark false. Checkbox and RadioButton send an empty value and put
 * their checked state in the mark. Telephone falls into the throwing branch, so telephone fields
 * must go through getTelephoneFieldPaxData.
 */
private fun getNormalFieldPaxData(field: FieldTypeModel): TripDomesticOrderCreateTourOptionPaxData {
    return when (field) {
        is FieldTypeModel.Date -> {
            TripDomesticOrderCreateTourOptionPaxData(
                dataName = field.key,
                dataValue = field.content,
                dataMark = false
            )
        }

        is FieldTypeModel.Checkbox -> {
            TripDomesticOrderCreateTourOptionPaxData(
                dataName = field.key,
                dataValue = "",
                dataMark = field.isChecked
            )
        }

        is FieldTypeModel.Text -> {
            TripDomesticOrderCreateTourOptionPaxData(
                dataName = field.key,
                dataValue = field.content,
                dataMark = false
            )
        }

        is FieldTypeModel.Option -> {
            // An Option with nothing selected sends an empty value.
            TripDomesticOrderCreateTourOptionPaxData(
                dataName = field.key,
                dataValue = field.selectedOption?.key ?: "",
                dataMark = false
            )
        }

        is FieldTypeModel.RadioButton -> {
            TripDomesticOrderCreateTourOptionPaxData(
                dataName = field.key,
                dataValue = "",
                dataMark = field.isChecked
            )
        }

        else -> throw Exception("PaxInfoFieldTypeModel error, field is $field")
    }
}

/**
 * Builds one order-create tour option per room item across all products, flattened in product
 * order and then item order. Each pax sends its visible fields followed by one Contact_Pax entry.
 * Contacts are matched by product, item and pax index, so those positions must match the order of
 * paxInfoDataManager.productList as it was when the contacts were chosen.
 */
internal fun getCreateOrderTourOptionList(
    contactPersonDataManager: TripDomesticOrderFillContactPersonDataManager,
    paxInfoDataManager: TripDomesticOrderFillPaxInfoDataManager
): List<TripDomesticOrderCreateTourOption> {
    // Both contacts are read once up front. Either may be null, and then no pax matches it.
    val primaryContact = contactPersonDataManager.primaryContact
    val secondaryContact = contactPersonDataManager.secondaryContact
    return mutableListOf<TripDomesticOrderCreateTourOption>().also { resultList ->
        paxInfoDataManager.productList.forEachIndexed { productIndex, product ->
            product.itemList.forEachIndexed { itemIndex, item ->
                val paxList = item.paxList.mapIndexed { paxIndex, data ->
                    val dataList = mutableListOf<TripDomesticOrderCreateTourOptionPaxData>()
                    // Hidden fields are left out entirely. A visible telephone field adds three
                    // entries and every other visible field adds one, in field order.
                    data.fieldList.forEach { field ->
                        if (field.isVisible) {
                            if (field is FieldTypeModel.Telephone) {
                                dataList.addAll(getTelephoneFieldPaxData(field))
                            } else {
                                dataList.add(getNormalFieldPaxData(field))
                            }
                        }
                    }
                    // The primary contact is checked first, so if both contacts point at the same
                    // position that pax is sent as Main. Example: a primary contact at product 0,
                    // item 1, pax 0 marks only the first pax of the second item of the first
                    // product.
                    val contactPersonValue = if (primaryContact?.run {
                            paxIndex == this.paxIndex && itemIndex == this.itemIndex && productIndex == this.productIndex
                        } == true) {
                        "Main"
                    } else if (secondaryContact?.run {
                            paxIndex == this.paxIndex && itemIndex == this.itemIndex && productIndex == this.productIndex
                        } == true) {
                        "Vice"
                    } else {
                        ""
                    }
                    // Contact_Pax is appended after the field entries for every pax, with an empty
                    // value for a pax that is neither contact.
                    dataList.add(
                        TripDomesticOrderCreateTourOptionPaxData(
                            dataName = "Contact_Pax",
                            dataValue = contactPersonValue,
                            dataMark = false
                        )
                    )
                    // Each pax keeps the line number, key and ticket value it had in the pax-info
                    // data.
                    TripDomesticOrderCreateTourOptionPaxInfo(
                        paxLineNo = data.paxLineNo,
                        key = data.paxKey,
                        ticketValue = data.ticketValue,
                        paxDataList = dataList
                    )
                }
                // Each room item gives one tour option, and the product's title is not sent.
                // roomTypeKey is filled from the item's roomTypeValue.
                resultList.add(
                    TripDomesticOrderCreateTourOption(
                        isCarRental = item.rentMark,
                        roomTypeKey = item.roomTypeValue,
                        roomPax = item.roomPax,
                        thsrRoomId = item.thsrRoomId,
                        paxList = paxList
                    )
                )
            }
        }
    }
}
