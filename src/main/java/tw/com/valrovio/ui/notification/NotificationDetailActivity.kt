/*
 * Shows one notification's icon, title, content and time, all read from Intent extras that
 * getIntent writes under private keys. onCreate inflates the binding before setupToolbar and
 * setupNotificationData, because both use it. The toolbar's navigation button closes the screen.
 */
package tw.com.valrovio.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityNotificationDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.DateFormat

class NotificationDetailActivity : BaseActivity() {

    private lateinit var v: ActivityNotificationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityNotificationDetailBinding.inflate(layoutInflater)
        setContentView(v.root)
        
        setupToolbar()
        setupNotificationData()
    }
    
    private fun setupToolbar() {
        v.bar.setOnNavigationClickListener {
            finish()
        }
    }
    
    private fun setupNotificationData() {
        v.image.setImageResource(getIconRes())
        v.title.text = getNotificationTitle()
        v.content.text = getNotificationContent()
        setNotificationTime()
    }
    
    /**
     * Two push-type values share the announcement icon and one picks the reminder icon. Any other
     * value, including a missing extra, falls to the discount icon.
     */
    private fun getIconRes(): Int {
        return when (getNotificationPushType()) {
            "會員提醒" ->
                R.mipmap.notice_remind

            "系統",
            "系統公告" ->
                R.mipmap.notice_announcement

            else -> R.mipmap.notice_discount
        }
    }
    
    /**
     * Nullable because getStringExtra returns null when the extra is absent, for example when the
     * activity is started with an Intent not built by getIntent.
     */
    private fun getNotificationPushType(): String? {
        return intent.getStringExtra(NOTIFICATION_DETAIL_PUSH_TYPE)
    }
    
    private fun getNotificationTitle(): String? {
        return intent.getStringExtra(NOTIFICATION_DETAIL_TITLE)
    }
    
    private fun getNotificationContent(): String? {
        return intent.getStringExtra(NOTIFICATION_DETAIL_CONTENT)
    }
    
    private fun getNotificationTimeIso(): String? {
        return intent.getStringExtra(NOTIFICATION_DETAIL_DATE)
    }
    
    private fun setNotificationTime() {
        // The extra is read with the pattern yyyy-MM-dd'T'HH:mm:ss and rewritten as
        // year/month/day, AM/PM marker, 12-hour hour and minutes.
        val nowDate = DateFormat.parseStringToDate(getNotificationTimeIso(), "yyyy-MM-dd'T'HH:mm:ss")
        val formatted = nowDate?.let {
            DateFormat.formatDateToString(it, "yyyy/MM/dd a h:mm")
        }.orEmpty()
        
        // When no date comes back, formatted is empty and the date view is hidden instead of
        // showing a blank line.
        if (formatted.isEmpty()) {
            v.date.gone()
        } else {
            v.date.show()
            v.date.text = formatted
        }
    }

    companion object {
        private const val NOTIFICATION_DETAIL_PUSH_TYPE = "NOTIFICATION_DETAIL_PUSH_TYPE"
        private const val NOTIFICATION_DETAIL_TITLE = "NOTIFICATION_DETAIL_TITLE"
        private const val NOTIFICATION_DETAIL_CONTENT = "NOTIFICATION_DETAIL_CONTENT"
        private const val NOTIFICATION_DETAIL_DATE = "NOTIFICATION_DETAIL_DATE"

        /**
         * Every extra written here is non-null, so on this path only the date row can end up
         * hidden.
         */
        fun getIntent(
            context: Context,
            pushType: String,
            title: String,
            content: String,
            date: String
        ): Intent {
            return Intent(context, NotificationDetailActivity::class.java).apply {
                putExtra(NOTIFICATION_DETAIL_PUSH_TYPE, pushType)
                putExtra(NOTIFICATION_DETAIL_TITLE, title)
                putExtra(NOTIFICATION_DETAIL_CONTENT, content)
                putExtra(NOTIFICATION_DETAIL_DATE, date)
            }
        }
    }
}
