/*
 * Entry screen that shows the launch layout and builds the next intent. A start with no extras
 * gets the plain MainActivity intent, and notification extras get the notification intent. After
 * 500 ms it starts that intent and finishes. The delay is posted on a main-looper Handler, and
 * onDestroy clears every pending post.
 */
package tw.com.valrovio.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity

class LaunchActivity : BaseActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        // The empty callback swallows back presses while the delay runs.
        onBackPressedDispatcher.addCallback(this) {
            // Disable back button
        }

        val bundle = intent.extras
        val launchIntent = if (bundle == null) {
            // 一般啟動
            MainActivity.getIntent(this)
        } else {
            // 從FCM進入
            getIntentFromFCMData(bundle)
        }

        handler.postDelayed({
            startActivity(launchIntent)
            finish()
        }, 500)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The four extras are passed on in the order value, text, type, id.
     */
    private fun getIntentFromFCMData(bundle: Bundle): android.content.Intent {
        val type = bundle.getString("Link_Type")
        val value = bundle.getString("Link_Params")
        val text = bundle.getString("Link_Text")
        val id = bundle.getString("NotiId")
        return if (type != null && value != null && text != null && id != null) {
            MainActivity.getIntentByNotification(this, value, text, type, id)
        } else {
            // 錯誤的情況也交由 MainActivity 處理
            MainActivity.getIntent(this)
        }
    }
}
