/*
 * Full-screen viewer for an image stored as an app-private file. getIntent passes the file name as
 * an extra, and onCreate reads the bytes and hands them to Glide. Any exception while opening,
 * reading or starting the load is logged to Crashlytics and shown as a toast. It also clears the
 * stored e-ticket file update time through PreferenceManager and closes the screen.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityOnlyImageBinding
import tw.com.valrovio.storage.preference.PreferenceManager

class OnlyImageActivity : BaseActivity() {
    companion object {
        /**
         * The "imageFileName" key must match the one onCreate reads.
         */
        fun getIntent(context: Context, imageFileName: String): Intent {
            val intent = Intent(context, OnlyImageActivity::class.java)
            intent.putExtra("imageFileName", imageFileName)
            return intent
        }
    }

    private lateinit var v: ActivityOnlyImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityOnlyImageBinding.inflate(this.layoutInflater)
        this.setContentView(v.root)

        val imageFileName = intent.getStringExtra("imageFileName")

        v.bar.setOnNavigationClickListener {
            finish()
        }

        v.saveImage.setOnClickListener {

        }

        try {
            // use closes the stream after reading, even when readBytes throws.
            val imageBytes = context().openFileInput(imageFileName).use { fis -> fis.readBytes() }

            Glide.with(this).load(imageBytes).apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.defaultbannerimg)
            ).into(v.imageView)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("OnlyImageActivity onCreate $e")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                this,
                getString(R.string.loading_image_fail),
                Toast.LENGTH_LONG
            ).show()
            // Runs before finish, so the stored update time is reset whenever the file cannot be
            // read.
            PreferenceManager.clearETicketFileLastUpdateTime()
            finish()
        }
    }
}
