/*
 * Shows one e-ticket order's details in a RecyclerView, using the ETicketListItem that arrives
 * wrapped in the launching intent. onCreate unwraps the item, keeps its orderNo and gives its
 * detail and data lists to ETicketDetailAdapter. File taps and phone-number taps come back from
 * the adapter through its listener interface. fileClick picks a viewer from the file's type string
 * and then logs an analytics event. onResume logs a view event each time the screen resumes. Build
 * the launching intent with getIntent so that the extra key and the Parceler wrapping match what
 * onCreate reads.
 */
package tw.com.valrovio.ui.member.eTicket.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityEticketDetailBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.ETicketListItem
import tw.com.valrovio.model.member.FileItem
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.OnlyImageActivity
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.util.DialerHelper
import tw.com.valrovio.util.FileManager

class ETicketDetailActivity : BaseActivity(), ETicketDetailAdapter.ETicketDetailAdapterListener {

    private lateinit var binding: ActivityEticketDetailBinding
    private lateinit var eTicketListItem: ETicketListItem
    private lateinit var adapter: ETicketDetailAdapter

    private lateinit var orderNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEticketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast to ETicketListItem depends on the extra having been written by getIntent under
        // E_TICKET_LIST_ITEM with Parcels.wrap, so an extra of any other type makes creation fail.
        eTicketListItem = Parcels.unwrap<Any>(intent.getParcelableExtra(E_TICKET_LIST_ITEM)) as ETicketListItem

        binding.bar.setOnNavigationClickListener {
            finish()
        }
        adapter = ETicketDetailAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The order number is kept because FileManager resolves e-ticket files per order in
        // fileClick.
        orderNo = eTicketListItem.orderNo

        adapter.bindETicketData(eTicketListItem.detailList, eTicketListItem.dataList)
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        // This uses the same item_type key and value as the file event in fileClick, so both
        // events carry the same description.
        bundle.putString("item_type", eTicketListItem.description)
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_ETICKET_VIEW_LIST)
    }

    override fun fileClick(fileItem: FileItem) {
        val fileType = fileItem.type
        // Example: type "htm" loads a local file in WebViewActivity in "html" mode, and "jpg" or
        // "png" opens the stored path in OnlyImageActivity. "url" opens linkValue in "out" mode.
        // Any other type, such as "pdf", falls to the else branch and uses an intent built by
        // FileManager.
        when (fileType) {
            "htm" -> {
                val eTicketFileUri = FileManager.getETicketFileUri(this, fileItem, orderNo)
                // With no resolvable uri, the user sees the file name between the file and
                // loading-failure strings, and the stored e-ticket file update time is cleared.
                if (eTicketFileUri == null) {
                    Toast.makeText(this, getString(R.string.file) + fileItem.name + getString(R.string.loading_fail), Toast.LENGTH_LONG).show()
                    PreferenceManager.clearETicketFileLastUpdateTime()
                } else {
                    startActivity(WebViewActivity.getIntent(this, eTicketFileUri.toString(), "html"))
                }
            }
            "jpg", "png" -> startActivity(OnlyImageActivity.getIntent(this, FileManager.getETicketPath(fileItem.name, orderNo)))
            "url" -> {
                // An empty link opens nothing, but the file event below is still logged.
                if (fileItem.linkValue.isNotEmpty()) {
                    startActivity(WebViewActivity.getIntent(this, fileItem.linkValue, "out"))
                }
            }
            else -> {
                val eTicketFileIntent = FileManager.getETicketFileIntent(this, fileItem, orderNo)
                if (eTicketFileIntent == null) {
                    Toast.makeText(this, getString(R.string.file) + fileItem.name + getString(R.string.loading_fail), Toast.LENGTH_LONG).show()
                    PreferenceManager.clearETicketFileLastUpdateTime()
                } else {
                    startActivity(eTicketFileIntent)
                }
            }
        }
        // This is logged after every branch, including failed loads and empty links.
        val bundle = Bundle()
        bundle.putString("item_type", eTicketListItem.description)
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_ETICKET_VIEW_FILE)
    }

    override fun openDialer(phoneNumber: String) {
        DialerHelper.openDialer(this, phoneNumber)
    }

    companion object {
        private const val E_TICKET_LIST_ITEM = "E_TICKET_LIST_ITEM_ETicketDetailActivity"

        /**
         * This is the counterpart of the unwrap in onCreate: the item is wrapped with Parcels.wrap
         * under the private extra key.
         */
        fun getIntent(context: Context, eTicketListItem: ETicketListItem): Intent {
            val intent = Intent(context, ETicketDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(E_TICKET_LIST_ITEM, Parcels.wrap(eTicketListItem))
            intent.putExtras(bundle)
            return intent
        }
    }
}
