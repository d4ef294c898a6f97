/*
 * Holds the pickup-method form state for an order and reports each change to a Listener that
 * redraws the screen. The constructor deep-copies the given model, so edits never reach the
 * caller's object. It then announces the info list and selects the 郵寄 entry if one exists. UI
 * events arrive through the on… methods, which update postModel and call back, and picking a
 * different city clears the zone. zoneList must be assigned before getZoneKeyValueList can return
 * anything.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pickup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.member.Zone

class TripDomesticOrderFillPickupDataManager(private val listener: Listener, pickupData: PickupModel) {

    var zoneList: List<Zone> = emptyList()
    // 先對 pickupData 進行深拷貝
    var pickupModel: PickupModel =
        Gson().let { gson ->
            val json = gson.toJson(pickupData)
            val type = object : TypeToken<PickupModel?>() {}.type
            gson.fromJson(json, type)
        }
        private set

    /**
     * Runs after pickupModel is initialized because initializers and init blocks run in source
     * order. The listener must already be ready to take callbacks during construction.
     */
    init {
        listener.onInitialized(pickupModel.infoList)
        // 預設選擇郵寄
        getPickupPostIndex().takeIf { it >= 0 }?.let { onRadioButtonClicked("郵寄", it) }
    }

    interface Listener {
        /**
         * 初始化 Pickup Data Manager
         */
        fun onInitialized(infoList: List<PickupInfo>)

        /**
         * 當 Radio Button 被選中時，更新畫面
         */
        fun updateRadioButton(key: String, index: Int)

        /**
         * 更新 Remark 畫面
         */
        fun updateRemark(remark: String)

        /**
         * 當 City Dropdown 被選中時
         */
        fun onCitySelected(city: KeyValue)

        /**
         * 當 Zone Dropdown 被選中時
         */
        fun onZoneSelected(zone: KeyValue?)
    }

    /**
     * index must be valid for infoList, or this throws IndexOutOfBoundsException. key is not
     * checked against infoList[index].key.
     */
    fun onRadioButtonClicked(key: String, index: Int) {
        listener.updateRadioButton(key, index)
        listener.updateRemark(pickupModel.infoList[index].remark)
        pickupModel.selectedKey = key
    }

    fun getCityKeyValueList(zoneList: List<Zone>): List<KeyValue> {
        return zoneList.map {
            KeyValue(
                it.zoneCode ?: "",
                it.zoneName ?: ""
            )
        }
    }

    fun getZoneKeyValueList(cityCode: String): List<KeyValue> {
        // An unknown cityCode or a null townList gives an empty list; with zoneList still empty,
        // every call returns empty.
        return zoneList.firstOrNull { it.zoneCode == cityCode }?.townList?.map {
            KeyValue(
                it.zoneCode ?: "",
                it.zoneName ?: ""
            )
        } ?: emptyList()
    }

    fun onChineseNameTextChanged(name: String) {
        pickupModel.postModel.name = name
    }

    fun onPhoneNumberTextChanged(phone: String) {
        pickupModel.postModel.phone = phone
    }

    fun onAddressTextChanged(address: String) {
        pickupModel.postModel.address = address
    }

    fun onCitySelected(city: KeyValue) {
        // Reselecting the same city returns early and keeps the chosen zone. Otherwise the zone is
        // cleared before the listener hears of the new city.
        if (pickupModel.postModel.city == city) return
        pickupModel.postModel.city = city
        clearZoneData()
        listener.onCitySelected(city)
    }

    fun onZoneSelected(zone: KeyValue) {
        // The listener is called before the model changes, so it still sees the old zone in
        // pickupModel.
        listener.onZoneSelected(zone)
        pickupModel.postModel.zone = zone
    }

    fun clearZoneData() {
        pickupModel.postModel.zone = null
        listener.onZoneSelected(null)
    }

    /**
     * Returns the first index whose key is 郵寄, or -1, which init skips.
     */
    private fun getPickupPostIndex(): Int {
        pickupModel.infoList.forEachIndexed { index, pickupInfo ->
            if (pickupInfo.key == "郵寄") return index
        }
        return -1
    }

    data class PickupModel(
        var selectedKey: String? = null,
        var infoList: List<PickupInfo>,
        var postModel: PostModel
    )

    data class PickupInfo(var key: String, var value: String, var remark: String)

    data class PostModel(
        var name: String,
        var phone: String,
        var city: KeyValue? = null,
        var zone: KeyValue? = null,
        var address: String
    )

}
