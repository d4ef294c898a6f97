/*
 * Shows one OwnExpenseEvent as a title bar plus a RecyclerView of its TourEvent entries. setData
 * must be called before the view is created, because onViewCreated reads expenseData only once. If
 * expenseData is still null at that point, no title is set and no adapter is attached. The binding
 * is created in onCreateView and used by setTitleView, so that helper works only after the view
 * exists.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.own_expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.api.response.tour_group.OwnExpenseEvent
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupOwnExpenseBinding

class TourGroupOwnExpenseFragment: BaseFragment() {

    private var expenseData: OwnExpenseEvent? = null

    private lateinit var binding: FragmentTourGroupOwnExpenseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTourGroupOwnExpenseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ownExpenseAdapter = TourGroupOwnExpenseAdapter(context())
        expenseData?.let {
            setTitleView(it.eventTitle)
            ownExpenseAdapter.setListData(it.eventList)
            binding.recyclerView.adapter = ownExpenseAdapter
        }
    }

    fun setData(ownExpense: OwnExpenseEvent) {
        this.expenseData = ownExpense
    }

    private fun setTitleView(title: String) {
        binding.title.setBackgroundLayoutColor("#ffffff")
        binding.title.setTitleText(title)
        binding.title.hideSeparationLine()
    }
}
