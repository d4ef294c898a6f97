/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and passes it to a
 * callback.
 */
package tw.com.valrovio.util.messaging

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseTokenProvider
@Inject
constructor(
    private val firebaseMessaging: FirebaseMessaging,
) {
    fun getToken(onResult: (String) -> Unit) {
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                token?.let(onResult)
            }
        }
    }
}
