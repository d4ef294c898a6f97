/*
 * Input and session checks: ID and mobile number formats, email, token refresh timing, network
 * presence, and login state read from in-memory storage.
 */
package tw.com.valrovio.util.Validation

import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import tw.com.valrovio.Valrovio
import tw.com.valrovio.storage.InMemoryStorage
import java.util.Date

class CommonValidate {

    companion object {
        fun checkIDNumberFormat(idNumber: String): Boolean {
            // 使用正則表達式來檢查身分證號碼格式
            val regex = "^[A-Za-z]\\d{9}$".toRegex()
            return regex.matches(idNumber)
        }

        fun checkPhoneNumberFormat(phoneNumber: String): Boolean {
            // 使用正則表達式來檢查手機號碼格式
            val regex = "^09\\d{8}$".toRegex()
            return regex.matches(phoneNumber)
        }
    }
    fun isRefreshNeed(expireTime: Int?): Boolean {
        // Converts minutes to ms, with a default of 30; if refreshTime was 31 minutes ago the sum
        // is -60000, so the result is true, while exactly 30 minutes gives 0 and false.
        val time = (expireTime ?: 30) * (1000 * 60)
        // True once more than that interval has passed since Valrovio.refreshTime.
        return (Valrovio.refreshTime.time + time - Date().time) < 0
    }

    fun checkPhoneNumberLength(phone: String): Boolean {
        // True means the length is wrong, not right.
        return phone.length != 10
    }

    fun checkEmail(email: String): Boolean {
        // An empty email passes; any other value must match the platform email pattern.
        return if (email == "") {
            true
        } else {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // Checks only that an active network exists, not that it is connected.
        return connectivityManager.activeNetworkInfo != null
    }

    fun checkLogin(): Boolean {
        return InMemoryStorage.memberToken.isNotEmpty() && InMemoryStorage.memberNo.isNotEmpty()
    }
}
