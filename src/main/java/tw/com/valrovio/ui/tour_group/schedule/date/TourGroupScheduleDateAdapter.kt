/*
 * Shows tour dates grouped by month in a RecyclerView, with one title row for each month and one
 * content row for each date. setData flattens each TourMonth into a heading row followed by its
 * dates, marks the date that matches the given tour code and date, and then refreshes the whole
 * list. A tap travels from the content holder back to this adapter, which passes the code, date
 * and price on to the listener given in setListener. getProductList returns a detached copy of the
 * rows.
 */
package tw.com.valrovio.ui.tour_group.schedule.date

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourDateInfo
import tw.com.valrovio.api.response.tour_group.TourMonth
import tw.com.valrovio.databinding.ItemTourGroupScheduleDateContentBinding
import tw.com.valrovio.databinding.ItemTourGroupScheduleDateTitleBinding

class TourGroupScheduleDateAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupScheduleDateContentHolder.TourGroupScheduleDateContentHolderListener {

    private var productList: MutableList<NewTourMonth> = mutableListOf()
    /**
     * This is lateinit, so a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupScheduleDateAdapterListener


    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row is a title only when month is set and dateItem is null; every other combination,
        // including both null, becomes a content row.
        return when {
            (productList[position].month != null && productList[position].dateItem == null) -> TITLE_TYPE
            else -> CONTENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_TYPE -> {
                val v = ItemTourGroupScheduleDateTitleBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tour_group_schedule_date_title,
                        parent, false
                    )
                )

                TourGroupScheduleDateTitleHolder(v)
            }

            CONTENT_TYPE -> {
                val v = ItemTourGroupScheduleDateContentBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tour_group_schedule_date_content,
                        parent, false
                    )
                )

                TourGroupScheduleDateContentHolder(v)
            }

            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupScheduleDateTitleHolder -> holder.setResult(productList[position].month)

            is TourGroupScheduleDateContentHolder -> {
                holder.setResult(productList[position].dateItem, productList[position].isSelected)
                // The adapter passes itself, so a holder's click comes back through
                // onDateItemClick below.
                holder.setListener(this)
            }
        }
    }

    override fun onDateItemClick(dateItem: TourDateInfo, isSelected: Boolean) {
        // Only three fields of the date are passed on; the isSelected argument is not used.
        listener.onDateItemClick(dateItem.tourCode, dateItem.tourDate, dateItem.price)
    }

    fun setData(monthList: List<TourMonth>, tourCode: String?, tourDate: String?) {
        productList.clear()
        monthList.forEach {
            // Example: two months with 3 and 2 dates give 7 rows: heading, 3 dates, heading, 2
            // dates.
            productList.add(NewTourMonth(month = it.month, dateItem = null, false))
            it.tourDateInfoList.forEach {
                productList.add(NewTourMonth(month = null, dateItem = it, false))
            }
        }

        // A row is marked only when both its tourCode and its tourDate equal the arguments. A
        // heading row has a null dateItem, so it compares as null; if both arguments are null,
        // headings are marked too.
        productList.forEachIndexed { i, item ->
            if (item.dateItem?.tourCode == tourCode) {
                if (item.dateItem?.tourDate == tourDate) {
                    item.isSelected = true
                    notifyItemChanged(i)
                }
            }
        }

        // A full refresh follows the rebuild and covers the per-row notifications above.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These are the view types that onCreateViewHolder matches; any other value throws.
         */
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
    }

    fun getProductList(): List<NewTourMonth> {
        val gson = Gson()
        val type: Type = object : TypeToken<List<NewTourMonth>>() {}.type

        // The rows are serialized with Gson and parsed back, so callers get new objects, and
        // changing isSelected on them leaves the adapter's rows unchanged.
        return gson.fromJson(gson.toJson(productList), type)
    }

    fun setListener(listener: TourGroupScheduleDateAdapterListener) {
        this.listener = listener
    }

    interface TourGroupScheduleDateAdapterListener {
        fun onDateItemClick(
            tourCode: String,
            tourDate: String,
            price: String
        )
    }
}
