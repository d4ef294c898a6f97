/*
 * Sends screen views, custom events and item-list views to Firebase Analytics. Events are tagged
 * with the device id and member number, and for logged-in users also with the member guid. Every
 * public method loads the FirebaseAnalytics instance into the shared field before use. The private
 * setMemberEvent relies on that, so it may run only after one of them has set the field.
 * setLogEvent picks member or guest logging from the login check, while logEvent and viewItemList
 * always take the member path.
 */
package tw.com.valrovio.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.valrovio.firebase.event.BaseEvent
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.util.Validation.CommonValidate

object FirebaseAnalyticManager {
    /**
     * Overwritten by each public entry point; reading it before any of them has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun setFAPageName(
        context: Context,
        activity: Activity,
        screenName: String,
        screenClass: String
    ) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setCurrentScreen(
            activity,
            screenName,
            screenClass
        )
        // setMemberEvent later sets the user id to the member guid instead, so whichever call ran
        // last decides the current user id.
        firebaseAnalytics.setUserId(AppRepository.memberNo)

        // 設定屬性：會員/非會員
        val memberStatus = if (CommonValidate().checkLogin()) "會員" else "非會員"
        // Recomputed on every screen, so the property follows changes in login state.
        firebaseAnalytics.setUserProperty("會員", memberStatus)
    }

    /**
     * Adds Device_Id and Member_No to the caller's bundle before logging, so a reused bundle keeps
     * these keys afterwards.
     */
    fun setLogEvent(context: Context, bundle: Bundle, eventName: OtherEvent) {

        //本機device id
        val deviceId = InMemoryStorage.deviceID

        //會員crm id
        val guestId = InMemoryStorage.memberGuid

        //設定device id屬性
        bundle.putString("Device_Id", deviceId)

        //設定Member_No
        bundle.putString("Member_No", InMemoryStorage.memberNo)

        //初始化firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // 設定屬性：device_id
        firebaseAnalytics.setUserProperty(Param.USER_PROPERTY_DEVICE_ID, deviceId)

        // 判斷登入 給予crm id
        if (CommonValidate().checkLogin()) {
            // Logged-in users also get crm_id and the user id set to the guid before the event is
            // logged; guests get the event with only the device property set.
            setMemberEvent(guestId, bundle, eventName.string)
        } else {
            //非會員
            firebaseAnalytics.logEvent(eventName.string, bundle)
        }
    }

    /**
     * Skips the login check and the Device_Id/Member_No fields, and always sets the guid as crm_id
     * and user id, even for a guest.
     */
    fun logEvent(context: Context, name: String, params: Bundle) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val guestId = InMemoryStorage.memberGuid
        setMemberEvent(guestId, params, name)
    }

    fun viewItemList(context: Context, event: ViewItemListEvent) {
        // The item gets the base fields, list id and name only when non-null, quantity always, and
        // index as a string under the custom key "index".
        val itemBundle = buildBaseItem(event).apply {
            event.itemListId?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            event.itemListName?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            putInt(FirebaseAnalytics.Param.QUANTITY, event.quantity)
            event.index?.let { putString("index", it) }
        }
        val params = Bundle().apply {
            // The items parameter is an array of bundles; here it always holds exactly one.
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        }
        logEvent(context, FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
    }

    private fun setMemberEvent(
        guestId: String,
        params: Bundle,
        value: String,
    ) {
        //設定屬性，會員guid
        firebaseAnalytics.setUserProperty(Param.USER_PROPERTY_CRM_ID, guestId)
        firebaseAnalytics.setUserId(guestId)
        firebaseAnalytics.logEvent(value, params)
    }

    /**
     * Item id, name, brand, category and price are always written, even when null, while category
     * levels 2 to 5 are added only when present; price goes in as a string.
     */
    private fun buildBaseItem(model: BaseEvent): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, model.itemId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, model.itemName)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, model.itemBrand)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.itemCategory)

            model.itemCategory2?.let { putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it) }
            model.itemCategory3?.let { putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, it) }
            model.itemCategory4?.let { putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, it) }
            model.itemCategory5?.let { putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, it) }

            putString(FirebaseAnalytics.Param.PRICE, model.price)
        }
    }

    /**
     * Custom user-property and parameter names; the two USER_PROPERTY keys are the ones this
     * object sets as user properties.
     */
    object Param {
        const val USER_PROPERTY_DEVICE_ID = "device_id"
        const val USER_PROPERTY_CRM_ID = "crm_id"

        const val PREV_SCREEN_NAME = "prev_screen_name"

        const val COLA_COIN = "cola_coin"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_TYPE = "item_type"
    }
}
