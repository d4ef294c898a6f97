/*
 * Shows a confirmation screen after phone verification and returns to the caller with result code
 * 1 whichever way the user leaves: toolbar navigation, the OK button or system back.
 */
package tw.com.valrovio.ui.member.transfer.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPhoneVerifySuccessBinding

class MemberPhoneVerifySuccessActivity : BaseActivity() {
    private lateinit var binding: ActivityMemberPhoneVerifySuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberPhoneVerifySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both buttons go through the dispatcher instead of calling finish directly, so the result
        // is set in one place by the callback below.
        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.okButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // This enabled callback handles back presses; without it, back would finish the activity
        // with RESULT_CANCELED instead of the success code.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE)
                    finish()
                }
            })
    }

    companion object {
        /**
         * The value 1 equals Activity.RESULT_FIRST_USER, so it differs from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val MEMBER_PHONE_VERIFY_SUCCESS_RESULT_CODE = 1

        /**
         * Carries no extras, and only a caller that started it for a result receives the code.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MemberPhoneVerifySuccessActivity::class.java)
        }
    }
}
