/*
 * Holds the session identifiers in memory so that readers need not go to preferences. init copies
 * the saved non-member token, member token, member number and member GUID from PreferenceManager,
 * and the update and clear methods change them afterwards. Device ID, Android ID and SDK version
 * are read once on first access and then stay fixed.
 */
package tw.com.valrovio.storage

import android.os.Build
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tw.com.valrovio.storage.preference.PreferenceManager

/**
 * 與 UI 無關的資料，
 * 非會員 token、會員 token、會員編號、會員 GUID
 * 記憶體中唯一實體
 */

object InMemoryStorage {
    /**
     * 非會員 token
     */
    @Volatile
    var apiToken: String = ""
        private set

    /**
     * 會員 token
     */
    @Volatile
    var memberToken: String = ""
        private set

    /**
     * 會員編號
     */
    @Volatile
    var memberNo: String = ""
        private set

    /**
     * 會員 GUID
     */
    @Volatile
    var memberGuid: String = ""
        private set

    /**
     * 設備 ID
     */
    val deviceID: String by lazy { PreferenceManager.deviceId }

    /**
     * android ID
     */
    val androidID: String by lazy { PreferenceManager.getAndroidID() }

    /**
     * sdk int
     */
    val osVersion: String by lazy { Build.VERSION.SDK_INT.toString() }

    /**
     * Taken only by init, so two init calls never interleave their four reads.
     */
    private val mutex = Mutex()

    /**
     * 從存檔初始化
     */
    suspend fun init() {
        mutex.withLock {
            apiToken = PreferenceManager.getApiToken()
            memberToken = PreferenceManager.memberToken
            memberNo = PreferenceManager.memberNo
            memberGuid = PreferenceManager.memberGuid
        }
    }

    /**
     * 更新非會員 token
     */
    fun updateApiToken(newToken: String) {
        // Changes only the in-memory value; nothing here writes it back to preferences.
        apiToken = newToken
    }

    /**
     * 更新會員 token、會員 Guid
     */
    fun updateMemberToken(newToken: String, newNo: String, newGuid: String) {
        // The three member fields are set together and always come from one caller's values.
        memberToken = newToken
        memberNo = newNo
        memberGuid = newGuid
    }

    /**
     * 清掉會員 token、會員 Guid
     */
    fun clearMemberToken() {
        // Empty strings mark a signed-out member, the same as the defaults before init runs.
        memberToken = ""
        memberNo = ""
        memberGuid = ""
    }
}
