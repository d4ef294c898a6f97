/*
 * Renders one example page of name-entry rules. onCreateContentView inflates and binds the layout,
 * and onViewCreated then fills the last-name field, the first-name field and the picture according
 * to the mode. setMode must run before the view is created, since mode is lateinit and reading it
 * unset throws UninitializedPropertyAccessException.
 */
package tw.com.valrovio.ui.mp.booking.step2.rule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMpSelectPassengerInputRulesBinding

class MpSelectPassengerInputRulesFragment : BaseFragment() {
    private lateinit var mode: MpSelectPassengerInputRulesMode

    // UI
    private lateinit var viewBinding: FragmentMpSelectPassengerInputRulesBinding

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.fragment_mp_select_passenger_input_rules,
            container,
            false
        )
        viewBinding = FragmentMpSelectPassengerInputRulesBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NORMAL splits the sample name into last name LIN and first name MEIHUA with the passport
        // image. FULL_NAME puts the whole name ICOLA into the last name, leaves the first name
        // empty, and uses the full-name image.
        when (mode) {
            MpSelectPassengerInputRulesMode.NORMAL -> {
                viewBinding.lastName.setText("LIN")
                viewBinding.firstName.setText("MEIHUA")
                viewBinding.imageView.setImageResource(R.drawable.vc_mp_passport_example)
            }

            MpSelectPassengerInputRulesMode.FULL_NAME -> {
                viewBinding.lastName.setText("ICOLA")
                viewBinding.firstName.setText("")
                viewBinding.imageView.setImageResource(R.drawable.vc_mp_passport_example_full_name)
            }
        }
    }

    fun setMode(mode: MpSelectPassengerInputRulesMode) {
        this.mode = mode
    }
}
