/*
 * Full-screen list of hotel photos. getIntent packs the image list and a HotelPhotoType into the
 * intent; onCreate reads both back, sets the title and bottom button by type, and hands the list
 * to PhotoAdapter. Only the price variant's bottom button returns a result code.
 */
package tw.com.valrovio.ui.hotel.detail.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelProductDetailPhotoBinding

class PhotoActivity : BaseActivity() {

    private lateinit var v: ActivityHotelProductDetailPhotoBinding

    private lateinit var adapter: PhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityHotelProductDetailPhotoBinding.inflate(layoutInflater)
        setContentView(v.root)

        // A missing list falls back to empty, and the screen then shows only the adapter's memo
        // row.
        val imageUrlList = intent.getParcelableArrayListExtra<ImageUrl>(IMAGE_URL_LIST) ?: emptyList()
        // The cast throws if the extra is absent, so the activity has to be started with an intent
        // from getIntent.
        val type = intent.getSerializableExtra(PHOTO_TYPE) as HotelPhotoType

        when (type) {
            HotelPhotoType.PRICE_DETAIL -> {
                v.bar.setTitle(getString(R.string.hotel_image))
                v.bottomBtn.text = getString(R.string.check_hotel_price)
                v.bottomBtn.setOnClickListener {
                    // The caller can tell this exit apart, because leaving through the toolbar or
                    // back sets no result here.
                    setResult(HOTEL_PHOTO_ACTIVITY_CHECK_PRICE_RESULT_CODE)
                    finish()
                }
            }
            HotelPhotoType.ROOM_DETAIL -> {
                v.bar.setTitle(null)
                v.bottomBtn.text = getString(R.string.make_sure)
                v.bottomBtn.setOnClickListener {
                    finish()
                }
            }
        }

        adapter = PhotoAdapter(this@PhotoActivity)
        v.recyclerView.adapter = adapter
        adapter.onBindImageUrlList(imageUrlList)

        v.bar.setOnNavigationClickListener { finish() }
    }

    companion object {

        private const val IMAGE_URL_LIST = "imageUrlList_PhotoActivity"
        private const val PHOTO_TYPE = "photoType_PhotoActivity"
        /**
         * Equals Activity.RESULT_FIRST_USER, so it does not collide with RESULT_OK or
         * RESULT_CANCELED.
         */
        const val HOTEL_PHOTO_ACTIVITY_CHECK_PRICE_RESULT_CODE = 1

        fun getIntent(context: Context, imageUrlList: ArrayList<ImageUrl>, photoType: HotelPhotoType): Intent = Intent(context, PhotoActivity::class.java).apply {
            putParcelableArrayListExtra(IMAGE_URL_LIST, imageUrlList)
            putExtra(PHOTO_TYPE, photoType)
        }
    }
}
