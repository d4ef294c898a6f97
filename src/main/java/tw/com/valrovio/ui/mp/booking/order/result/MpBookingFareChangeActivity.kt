/*
 * Shows the user that a booking's fare has changed. The screen reads a PlaceOrderPriceDetail
 * passed in by getIntent and fills in the final, original and difference prices and a message. It
 * then finishes with one of two result codes, which tell the caller whether the user accepted the
 * new fare or chose to pick another flight.
 */
package tw.com.valrovio.ui.mp.booking.order.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.api.response.mp.PlaceOrderPriceDetail
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingOrderResultFareChangeBinding

class MpBookingFareChangeActivity : BaseActivity() {
  private lateinit var binding: ActivityMpBookingOrderResultFareChangeBinding

  companion object {
    private const val PRICE_DETAIL = "MpBookingFareChangeActivity_priceDetail"
    const val USER_CONFIRM_PRICE_DIFF_RESULT_CODE = 1
    const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2
    /**
     * Callers must start this screen with this intent, because onCreate needs the price detail
     * extra.
     */
    fun getIntent(context: Context, priceDetail: PlaceOrderPriceDetail): Intent {
      val intent = Intent(context, MpBookingFareChangeActivity::class.java)
      intent.putExtra(PRICE_DETAIL, priceDetail)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMpBookingOrderResultFareChangeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The non-null assertion throws when the extra is missing, so launching without getIntent
    // crashes here.
    val priceDetail = intent.getParcelableExtra<PlaceOrderPriceDetail>(PRICE_DETAIL)!!
    binding.finalPrice.text = priceDetail.finalPrice
    binding.originalPrice.text = priceDetail.initPrice
    binding.priceDiff.text = priceDetail.diffPrice
    binding.priceMessage.text = priceDetail.message
    // The toolbar navigation button goes through the back dispatcher, and this screen sets no
    // result for that path.
    binding.bar.setOnNavigationClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    binding.selectOtherFlight.setOnClickListener {
      // Result code 2 means the user turned down the new fare and asked for another flight.
      setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
      finish()
    }
    binding.userConfirmPriceDiffButton.setOnClickListener {
      // Result code 1 means the user accepted the price difference.
      setResult(USER_CONFIRM_PRICE_DIFF_RESULT_CODE)
      finish()
    }
  }
}
