/*
 * Feeds notification rows into a RecyclerView. bindNotificationList supplies the items and the ids
 * that are currently selected, and setIsEditing toggles whether rows show checkboxes; both redraw
 * every row. Each holder gets this adapter as its listener, and the adapter relays detail, link
 * and checkbox taps unchanged to the NotificationAdapterListener given through setListener, which
 * must be set before the first tap. The adapter never changes the selection itself: the caller
 * passes an updated selected list back through bindNotificationList.
 */
package tw.com.valrovio.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.request.NotificationId
import tw.com.valrovio.databinding.ItemNotificationListBinding
import tw.com.valrovio.model.notification.NotificationItem

class NotificationAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NotificationHolder.NotificationListHolderListener {
    private lateinit var listener: NotificationAdapterListener
    private var notificationList = listOf<NotificationItem>()
    /**
     * Holds the ids the caller marks as selected. Only notificationId is compared, against each
     * row's item.
     */
    private var selectedNotificationItemList: List<NotificationId> = listOf()
    private var isEditing = false

    override fun getItemCount() = notificationList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationListBinding.inflate(LayoutInflater.from(context), parent, false)

        // setResource returns the holder itself, so this adapter is wired in as the tap listener
        // when the holder is created.
        return NotificationHolder(binding).setResource(this, context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationHolder) {
            // Finds the first selected entry whose id matches this row, then checks that it is in
            // the list. A match gives true, and no match gives contains(null), which is false for
            // this list of non-null ids.
            val isNotificationItemChecked = selectedNotificationItemList.contains(selectedNotificationItemList.firstOrNull { it.notificationId == notificationList[position].notificationId })

            holder.setResult(notificationList[position], isEditing, isNotificationItemChecked)
        } else {
            // Only NotificationHolder is ever created above, so any other holder type fails loudly
            // and reports its position.
            throw Exception("HolderPositionError position::: $position ")
        }
    }

    override fun detailItemClick(pushType: String, title: String, content: String, date: String, notificationId: String) {
        listener.detailItemClick(pushType, title, content, date, notificationId)
    }

    override fun itemClick(linkType: String, linkValue: String, notificationId: String) {
        listener.itemClick(linkType, linkValue, notificationId)
    }

    override fun checkBoxClick(notificationId: String, isChecked: Boolean) {
        listener.checkBoxClick(notificationId, isChecked)
    }

    fun bindNotificationList(notificationList: List<NotificationItem>, selectedNotificationItemList: List<NotificationId>) {
        this.notificationList = notificationList
        this.selectedNotificationItemList = selectedNotificationItemList
        // A full refresh is used because a new selected list can change the checked state of any
        // row.
        notifyDataSetChanged()
    }

    fun setListener(listener: NotificationAdapterListener) {
        this.listener = listener
    }

    fun setIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing
        // Every row must redraw, since edit mode decides whether each checkbox is shown and how
        // each row reacts to taps.
        notifyDataSetChanged()
    }

    interface NotificationAdapterListener {
        /** 內容直接看 */
        fun detailItemClick(pushType: String, title: String, content: String, date: String, notificationId: String)

        fun itemClick(linkType: String, linkValue: String, notificationId: String)

        fun checkBoxClick(notificationId: String, isChecked: Boolean)
    }
}
