/*
 * Shows one notification bulletin, fetched by its number. The activity reads that number from its
 * launch intent, shows the progress bar and asks the presenter to load the detail. The presenter
 * answers with onBindNotificationBulletinDetail or with one of the error callbacks, and each of
 * them hides the progress bar. The same request runs again after a login succeeds and when reload
 * is tapped in the no-internet view, so the number is kept in a field.
 */
package tw.com.valrovio.ui.notification.bulletin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.NotificationBulletin
import tw.com.valrovio.api.response.NotificationBulletinResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityNotificationBulletinBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.NotificationBulletinRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Navigator

class BulletinActivity : BaseActivity(), BulletinContract.View {

    private lateinit var binding: ActivityNotificationBulletinBinding

    private val notificationBulletinRepository = NotificationBulletinRepository(NetworkService.notificationBulletinApi)

    /**
     * Built on first use in onCreate; it launches its request in this activity's lifecycleScope,
     * so the request is cancelled when the activity is destroyed.
     */
    private val presenter by lazy { BulletinPresenter(lifecycleScope, this, notificationBulletinRepository) }

    /**
     * Set once in onCreate, then read by onLoginSuccess and onReLoad so they repeat the same
     * request.
     */
    private var bulletinNo: String = ""

    companion object {
        private const val NOTIFICATION_BULLETIN_NO = "NOTIFICATION_BULLETIN_NO"
        private const val NOTIFICATION_BULLETIN_TIME_ISO = "NOTIFICATION_BULLETIN_TIME_ISO"
        /**
         * bulletinTimeIso is only a fallback: it is read only when the fetched bulletin has no
         * time or a blank one, and it may stay null.
         */
        fun getIntent(
            context: Context,
            bulletinNo: String,
            bulletinTimeIso: String? = null
        ): Intent {
            val intent = Intent(context, BulletinActivity::class.java)
            intent.putExtra(NOTIFICATION_BULLETIN_NO, bulletinNo)
            intent.putExtra(NOTIFICATION_BULLETIN_TIME_ISO, bulletinTimeIso)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBulletinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showProgressBar()
        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // The number extra is required: a launch without it throws here, so callers should build
        // the intent with getIntent.
        bulletinNo = intent.getStringExtra(NOTIFICATION_BULLETIN_NO)!!
        presenter.getNotificationBulletinDetail(bulletinNo)
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        showProgressBar()
        presenter.getNotificationBulletinDetail(bulletinNo)
    }

    override fun onApiFail(alertMsg: String) {
        dismissProgressBar()
        binding.apiFailView.show()
    }

    override fun onApiDeny(alertMsg: String) {
        dismissProgressBar()
        super.onApiDeny(alertMsg)
    }

    override fun onNetWorkError() {
        dismissProgressBar()
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        // Tapping reload goes through onReLoad, which shows the progress bar and repeats the
        // request for the same bulletinNo.
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onReLoad() {
        showProgressBar()
        presenter.getNotificationBulletinDetail(bulletinNo)
    }

    override fun onBindNotificationBulletinDetail(response: NotificationBulletinResponse) {
        binding.typeImage.setImageResource(R.mipmap.notice_announcement)
        // Title and content are each hidden when null or empty; for example, an empty content
        // string hides the content view and leaves the title in place.
        if (response.bulletin.title.isNullOrEmpty().not()) {
            binding.bulletinTitle.text = response.bulletin.title
        } else {
            binding.apply {
                bulletinTitle.gone()
            }
        }

        setBulletinTime(response.bulletin)

        if (response.bulletin.content.isNullOrEmpty().not()) {
            binding.content.text = response.bulletin.content
        } else {
            binding.apply {
                content.gone()
            }
        }

        // The image view is shown only when there is a URL. Glide caches the image on disk and
        // shows the default banner image if loading fails.
        if (response.bulletin.image.isNullOrEmpty().not()) {
            binding.image.show()
            Glide.with(this)
                .load(response.bulletin.image)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.defaultbannerimg)
                )
                .into(binding.image)
        }

        // The button is hidden only when both linkType and actionParam are null or empty. If
        // either one is set, the button is shown with actionName as its label, or with the
        // announcement_content string when actionName is null or blank.
        if (response.bulletin.linkType.isNullOrEmpty() && response.bulletin.actionParam.isNullOrEmpty()) {
            binding.linkButton.gone()
        } else {
            binding.linkButton.show()
            binding.linkButton.text = response.bulletin.actionName?.takeIf { it.isNotBlank() }
                ?: getString(R.string.announcement_content)
            binding.linkButton.setOnClickListener {
                // A missing link type is read as empty; a link that opens no page does nothing.
                Navigator.getIntent(
                    this,
                    response.bulletin.linkType.orEmpty(),
                    response.bulletin.actionParam.orEmpty(),
                    response.bulletin.actionName
                )?.let { startActivity(it) }
            }
        }

        // The progress bar is hidden only after every view has been bound.
        dismissProgressBar()
    }

    private fun setBulletinTime(bulletin: NotificationBulletin) {
        // The time must match yyyy-MM-dd'T'HH:mm:ss; when there is no time or parsing gives null,
        // the date string stays empty and the date view is hidden.
        val date = DateFormat.parseStringToDate(
            getBulletinTimeIso(bulletin),
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val dateString = if (date != null) {
            DateFormat.formatDateToString(date, "yyyy/MM/dd a h:mm")
        } else {
            ""
        }
        if (dateString.isEmpty()) {
            binding.date.gone()
        } else {
            binding.date.show()
            binding.date.text = dateString
        }
    }

    // Prefers the bulletin's own time, falling back to the time passed in the intent
    private fun getBulletinTimeIso(bulletin: NotificationBulletin): String? {
        // A time made only of whitespace counts as missing, so in that case the intent's time is
        // used.
        return bulletin.time?.takeIf { it.isNotBlank() }
            ?: intent.getStringExtra(NOTIFICATION_BULLETIN_TIME_ISO)
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun dismissProgressBar() {
        binding.progressBar.invisible()
    }
}
