/*
 * Shows a titled screen listing additional-product details, each as a title with HTML content.
 * getIntent packs a title and a list of TripDomesticDetailAdditionalProductDetail into the Intent
 * extras. onCreate reads them back, sets the bar title, attaches the adapter to a vertical
 * RecyclerView and hands it the converted list. The extra keys are private, so callers must build
 * the Intent through getIntent for onCreate to find the data.
 */
package tw.com.valrovio.ui.trip.domestic.detail.additional_product_information

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticDetailAdditionalProductInformationBinding
import tw.com.valrovio.util.SpacingItemDecoration

class TripDomesticDetailAdditionalProductInformationActivity : BaseActivity() {
    private lateinit var binding: ActivityTripDomesticDetailAdditionalProductInformationBinding
    private lateinit var adapter: TripDomesticDetailAdditionalProductInformationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityTripDomesticDetailAdditionalProductInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing title extra becomes an empty title rather than null.
        val title = intent.getStringExtra(TITLE) ?: ""
        // API 33 and later use the typed lookup, and older versions use the deprecated untyped
        // one. In both cases a missing extra falls back to an empty list, so the screen shows no
        // rows instead of failing.
        val titleContentList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    TITLE_CONTENT_LIST,
                    TripDomesticDetailAdditionalProductDetail::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<TripDomesticDetailAdditionalProductDetail>(TITLE_CONTENT_LIST)
            } ?: emptyList()

        setBar(title)

        adapter = TripDomesticDetailAdditionalProductInformationAdapter()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(12, true))

        // The data is set inside onCreate, before the list is first laid out, so that first layout
        // reads it through getItemCount.
        adapter.setData(adapter.convertData(titleContentList))
    }

    private fun setBar(title: String) {
        binding.bar.apply {
            setTitle(title)
            // The navigation button only closes this screen and returns to the caller.
            setOnNavigationClickListener { finish() }
        }
    }

    companion object {
        private const val TITLE = "TripDomesticTitleContentActivity_title"
        private const val TITLE_CONTENT_LIST = "TripDomesticTitleContentActivity_titleContentList"

        fun getIntent(
            context: Context,
            title: String,
            titleContentList: List<TripDomesticDetailAdditionalProductDetail>,
        ): Intent {
            return Intent(
                context,
                TripDomesticDetailAdditionalProductInformationActivity::class.java,
            ).apply {
                putExtra(TITLE, title)
                // putExtra takes an ArrayList of Parcelable, so the list is copied into one. The
                // copy is stored under TITLE_CONTENT_LIST, the key onCreate reads back.
                val array = ArrayList<Parcelable>().apply { addAll(titleContentList) }
                putExtra(TITLE_CONTENT_LIST, array)
            }
        }
    }
}
