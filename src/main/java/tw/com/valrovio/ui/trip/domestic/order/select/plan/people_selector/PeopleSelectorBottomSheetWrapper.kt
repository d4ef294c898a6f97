/*
 * Adapts the PeopleSelector calls to a bottom-sheet fragment whose view may not exist yet.
 * initView only stores its arguments. The fragment listener installed by setBehavior applies those
 * arguments and then replays queued setter calls once the view is created. setBehavior must be
 * called, because only its listener ever sets isViewCreated; without it, every setter stays queued
 * forever. On dismiss, the fragment is replaced, and the next show starts from the stored initView
 * values plus any updates queued since.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.view.ViewGroup
import tw.com.valrovio.base.BaseActivity

class PeopleSelectorBottomSheetWrapper : PeopleSelector {

    private var _fragment: TripDomesticOrderSelectPlanPeopleSelectorBottomSheetFragment? = null

    // Lazily creates the bottom sheet; a new one is made after each dismiss
    private val fragment: TripDomesticOrderSelectPlanPeopleSelectorBottomSheetFragment
        get() {
            if (_fragment == null) {
                _fragment = TripDomesticOrderSelectPlanPeopleSelectorBottomSheetFragment()
            }
            return checkNotNull(_fragment)
        }

    private var initParams: InitParams? = null
    private var isViewCreated = false

    private val pendingOperations = mutableListOf<() -> Unit>()

    /**
     * Snapshot of the initView arguments, reapplied to each new fragment. Setter changes made
     * while a sheet was open are not stored here, so they are not carried to the next sheet.
     */
    private data class InitParams(
        val title: String,
        val optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        val isCarRentalOptionVisible: Boolean,
        val isCarRentalChecked: Boolean,
        val remarkList: List<String>?,
        val isConfirmEnable: Boolean
    )

    override fun initView(
        title: String,
        optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>?,
        isConfirmEnable: Boolean
    ) {
        initParams = InitParams(
            title,
            optionDataList,
            isCarRentalOptionVisible,
            isCarRentalChecked,
            remarkList,
            isConfirmEnable
        )
    }

    /**
     * Reading fragment here creates the fragment if needed, so the listener is attached before
     * show displays it.
     */
    override fun setBehavior(behavior: PeopleSelectorBehavior) {
        fragment.setListener(object :
            TripDomesticOrderSelectPlanPeopleSelectorBottomSheetFragment.Listener {
            override fun onMinusClick(key: String) {
                behavior.delete(key)
            }

            override fun onPlusClick(key: String) {
                behavior.add(key)
            }

            override fun onIsCarRentalClick() {
                behavior.updatePrice()
            }

            override fun onConfirmClick() {
                behavior.save()
            }

            // Reverts unconfirmed changes, then drops the fragment and builds a fresh one that
            // keeps this listener. Resetting isViewCreated makes later updates queue again.
            override fun onDismiss() {
                behavior.restore()
                _fragment = null
                fragment.setListener(this)
                isViewCreated = false
            }

            override fun onViewCreated() {
                isViewCreated = true

                // If initView was never called, the fragment is left with its own defaults, but
                // queued setters still run.
                initParams?.let {
                    fragment.initView(
                        it.title,
                        it.optionDataList,
                        it.isCarRentalOptionVisible,
                        it.isCarRentalChecked,
                        it.remarkList,
                        it.isConfirmEnable
                    )
                }

                // Queued updates run after initView so that they override its initial values.
                // Clearing the queue keeps them from replaying on a later view creation.
                pendingOperations.forEach { it() }
                pendingOperations.clear()
            }
        })
    }

    override fun setOptionNote(key: String, note: String) {
        // The lambda reads the fragment property when it runs, so a queued call reaches whichever
        // fragment is current then, not the one that existed when it was queued.
        executeWhenReady { fragment.setOptionNote(key, note) }
    }

    override fun setOptionCount(key: String, count: String) {
        executeWhenReady { fragment.setOptionCount(key, count) }
    }

    override fun setOptionIsMinusEnable(key: String, isMinusEnable: Boolean) {
        executeWhenReady { fragment.setOptionIsMinusEnable(key, isMinusEnable) }
    }

    override fun setOptionIsPlusEnable(key: String, isPlusEnable: Boolean) {
        executeWhenReady { fragment.setOptionIsPlusEnable(key, isPlusEnable) }
    }

    override fun setOptionIsShow(key: String, isShow: Boolean) {
        executeWhenReady { fragment.setOptionIsShow(key, isShow) }
    }

    override fun setIsCarRentalChecked(isCarRentalChecked: Boolean) {
        executeWhenReady { fragment.setIsCarRentalChecked(isCarRentalChecked) }
    }

    override fun setIsConfirmEnable(isConfirmEnable: Boolean) {
        executeWhenReady { fragment.setIsConfirmEnable(isConfirmEnable) }
    }

    override fun show(activity: BaseActivity, container: ViewGroup?) {
        val fragmentManager = activity.supportFragmentManager
        val existingFragment =
            fragmentManager.findFragmentByTag(TAG)

        // A sheet already added under TAG means one is showing, so a second call does not stack
        // another copy.
        if (existingFragment != null && existingFragment.isAdded) return

        fragment.show(fragmentManager, TAG)
    }

    // Runs the action now if the sheet's view exists, otherwise queues it until onViewCreated
    private fun executeWhenReady(action: () -> Unit) {
        if (isViewCreated) {
            action()
        } else {
            pendingOperations.add(action)
        }
    }

    companion object {
        const val TAG = "PeopleSelectorBottomSheetFragment"
    }
}
