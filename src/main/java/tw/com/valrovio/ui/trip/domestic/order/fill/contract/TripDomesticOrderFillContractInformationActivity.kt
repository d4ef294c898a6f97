/*
 * Shows a list of contract notes passed in through the intent and returns the user's agree or
 * disagree choice to the caller. getIntent wraps the note list with Parceler. onCreate inflates
 * the binding, wires the toolbar and builds the layout, and onReLoad rebuilds it. Each note is
 * drawn as a header followed by indented text. Either button sets result code 1 with a boolean
 * extra and finishes.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractOrderNote
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderFillContractInformationBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.ui.common.HeaderView

class TripDomesticOrderFillContractInformationActivity : BaseActivity() {
    companion object {
        /**
         * getIntent stores the wrapped list under this key and setContractInformation reads it
         * back, so both must use this same key.
         */
        private const val NOTE_LIST = "TripDomesticOrderFillContractInformationActivity_noteList"

        fun getIntent(context: Context, noteList: List<TripDomesticOrderFillTourContractOrderNote>) =
            Intent(context, TripDomesticOrderFillContractInformationActivity::class.java).apply {
                putExtra(NOTE_LIST, Parcels.wrap(noteList))
            }

        /**
         * This is passed to setResult in place of RESULT_OK, so callers must compare the result
         * against 1 before reading the agree extra.
         */
        const val CONTRACT_INFORMATION_RESULT_CODE = 1
    }

    /**
     * This is assigned in onCreate before initBar and initLayout run, and both of them touch it.
     */
    private lateinit var v: ActivityTripDomesticOrderFillContractInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTripDomesticOrderFillContractInformationBinding.inflate(layoutInflater)
        setContentView(v.root)

        initBar()
        initLayout()
    }

    override fun onReLoad() {
        // Rebuilding is safe to repeat because setNoteListLayout clears noteLayout before adding
        // views.
        initLayout()
    }

    private fun initLayout() {
        setContractInformation()
    }

    private fun setContractInformation() {
        try {
            // If the extra is missing, both lets are skipped and no notes are drawn, but the
            // buttons are still wired below.
            intent.getParcelableExtra<Parcelable>(NOTE_LIST)?.let { Parcels.unwrap<List<TripDomesticOrderFillTourContractOrderNote>>(it) }?.let { setNoteListLayout(it) }

            setBottomLayout()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("TripDomesticOrderFillContractInformationActivity setContractInformation Fail:$e")
                recordException(e)
            }

            onApiFail("")
        }
    }

    /**
     * Each note adds two children in order, a header and then its text, so three notes give six
     * views.
     */
    private fun setNoteListLayout(noteList: List<TripDomesticOrderFillTourContractOrderNote>) {
        v.noteLayout.removeAllViews()

        noteList.forEach {
            newHeaderView().apply {
                setTitle(it.title)
                v.noteLayout.addView(this)
            }
            newTextView().apply {
                text = it.text
                v.noteLayout.addView(this)
            }
        }
    }

    /**
     * The -16dp bottom margin pulls the following text view up toward the header. The text view
     * has a 4dp top margin and 16dp side insets.
     */
    private fun newHeaderView() = HeaderView(context()).apply { layoutParams = createLayoutParams(bottomMargin = (-16).getDp()) }
    private fun newTextView() = TextView(context()).apply { layoutParams = createLayoutParams(top = 4.getDp(), start = 16.getDp(), end = 16.getDp()) }

    private fun createLayoutParams(top: Int = 0, start: Int = 0, end: Int = 0, bottomMargin: Int = 0) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // setMargins takes left, top, right and bottom, so start and end land on left and right
        // whatever the layout direction.
        setMargins(
            start,
            top,
            end,
            bottomMargin
        )
    }

    private fun setBottomLayout() {
        v.agreeButton.setOnClickListener { backToContract(true) }
        v.disagreeButton.setOnClickListener { backToContract(false) }
    }

    private fun backToContract(isAgree: Boolean) {
        val data = Intent().apply {
            // The caller reads the choice under this exact key.
            putExtra("TripDomesticOrderFillContractActivity_isAllAgree", isAgree)
        }
        setResult(CONTRACT_INFORMATION_RESULT_CODE, data)
        finish()
    }

    private fun initBar() {
        // Navigating back finishes without setResult, so the caller gets no agree extra.
        v.bar.setOnNavigationClickListener { finish() }
    }
}
