/*
 * A view contract receives a member GUID along with an event bundle, and a presenter contract
 * fetches that login data for it.
 */
package tw.com.valrovio.firebase

import android.os.Bundle
import tw.com.valrovio.firebase.event.OtherEvent

class FirebaseAnalyticsContract {
    interface View {
        fun onBindMemberLoginData(guid: String, bundle: Bundle, eventName: OtherEvent)
    }

    interface Presenter {
        fun getMemberLoginData(bundle: Bundle, eventName: OtherEvent)
    }
}
