/*
 * Shows either passengers grouped by ticket or a list of exchange entries, depending on which
 * extra the launching Intent carries. The companion builders wrap a list with Parceler and store
 * it under PAX_LIST or EXCHANGE_LIST. onCreate unwraps both keys and turns a missing extra into an
 * empty list. A non-empty pax list goes to a RecyclerView with GuestAdapter. Otherwise a non-empty
 * exchange list goes to ExchangeItemView. If both are empty, the screen logs to Crashlytics, shows
 * a toast and finishes.
 */
package tw.com.valrovio.ui.member.order.detail.guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityGuestBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.member.OrderDetailExchange
import tw.com.valrovio.model.member.TicketPax

class GuestActivity : BaseActivity() {

    companion object {
        /**
         * Each builder below sets only one of these two keys, so onCreate normally finds one list
         * filled and the other empty.
         */
        const val PAX_LIST = "paxList_GuestActivity"
        const val EXCHANGE_LIST = "exchangeList_GuestActivity"

        fun getIntentByPax(context: Context, paxList: List<TicketPax>): Intent {
            val intent = Intent(context, GuestActivity::class.java)
            val bundle = Bundle()
            // Parcels.wrap makes the list Parcelable so it fits in the Bundle, and onCreate reads
            // it back with Parcels.unwrap under the same key.
            bundle.putParcelable(PAX_LIST, Parcels.wrap(paxList))
            intent.putExtras(bundle)
            return intent
        }

        fun getIntentByExchange(context: Context, exChangeList: List<OrderDetailExchange>): Intent {
            val intent = Intent(context, GuestActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXCHANGE_LIST, Parcels.wrap(exChangeList))
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var activityBinding: ActivityGuestBinding
    private lateinit var paxList: List<TicketPax>
    private lateinit var exChangeList: List<OrderDetailExchange>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityGuestBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // The elvis fallback turns a null unwrap result into an empty list, so the isNotEmpty
        // checks below never see null.
        paxList = Parcels.unwrap(intent.getParcelableExtra(PAX_LIST)) ?: listOf()
        exChangeList = Parcels.unwrap(intent.getParcelableExtra(EXCHANGE_LIST)) ?: listOf()

        activityBinding.bar.setOnNavigationClickListener { finish() }

        // The pax list is checked first, so an Intent that carries both extras shows only the
        // passenger list.
        if (paxList.isNotEmpty()) {
            val adapter = GuestAdapter(this@GuestActivity)
            activityBinding.recyclerView.layoutManager = LinearLayoutManager(this@GuestActivity)
            activityBinding.recyclerView.adapter = adapter
            activityBinding.bar.setTitle(getString(R.string.pax_list))
            activityBinding.exchangeItemView.gone()
            // The adapter's list is set only here, and the RecyclerView asks for a count after
            // onCreate returns.
            adapter.onBindPaxList(paxList)
        } else if (exChangeList.isNotEmpty()) {
            activityBinding.bar.setTitle(getString(R.string.redeemer))
            activityBinding.recyclerView.gone()
            activityBinding.exchangeItemView.setData(exChangeList)
        } else {
            // This branch is reached, for example, when the Intent was built without either
            // companion builder.
            FirebaseCrashlytics.getInstance().log("GuestActivity Fail")
            Toast.makeText(this, getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            finish()
        }
    }

}
