/*
 * Lets the user pick one destination option from a list of travel zones and returns it to the
 * caller as an activity result. Callers start it with the intent from getIntent, which wraps the
 * zone list with Parceler. onCreate unwraps that list and hands it to an adapter. The adapter
 * calls onItemClick when a chip is tapped, which sets RESULT_OK with the chosen option and
 * finishes.
 */
package tw.com.valrovio.ui.trip.domestic.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.parceler.Parcels
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticTravelZone
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticDestinationBinding

class TripDomesticDestinationActivity : BaseActivity(),
    TripDomesticDestinationAdapter.Listener {

    companion object {
        private const val EXTRA_DESTINATIONS = "TripDomesticDestinationActivity_destinations"
        /**
         * Public so the caller can read the chosen option from the result intent.
         */
        const val EXTRA_DESTINATION_ITEM = "TripDomesticDestinationActivity_destinationItem"

        fun getIntent(context: Context, destinations: List<TripDomesticTravelZone>): Intent =
            Intent(context, TripDomesticDestinationActivity::class.java).apply {
                putExtra(EXTRA_DESTINATIONS, Parcels.wrap(destinations))
            }
    }

    private lateinit var v: ActivityTripDomesticDestinationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTripDomesticDestinationBinding.inflate(layoutInflater)
        setContentView(v.root)
        // Backing out this way sets no result, so the caller receives RESULT_CANCELED with no
        // option.
        v.bar.setOnNavigationClickListener { finish() }
        getDestinations()
    }

    override fun onItemClick(item: TripDomesticOption) {
        val intent = Intent()
        intent.putExtra(EXTRA_DESTINATION_ITEM, item)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getDestinations() {
        // If the extra is missing and unwrap yields null, the non-null assertion throws, so this
        // screen must be opened through getIntent.
        onBindDestinations(
            Parcels.unwrap<List<TripDomesticTravelZone>>(
                intent.getParcelableExtra(EXTRA_DESTINATIONS)
            )!!
        )
    }

    private fun onBindDestinations(destinations: List<TripDomesticTravelZone>) = with(v) {
        recyclerView.adapter =
            TripDomesticDestinationAdapter(this@TripDomesticDestinationActivity).apply {
                submitList(destinations)
            }
    }
}
