/*
 * Shows one notification in a list row and turns taps into listener calls. setResource must run
 * before setResult, because both click handlers use the listener and the analytics call uses the
 * context. setResult fills the row from a NotificationItem: the background by unread state, the
 * checkbox by edit mode, then the title, content, formatted date and an icon chosen by push type.
 * It then installs click handlers that capture this item and the edit flag, so every rebind
 * replaces the handlers from the previous item.
 */
package tw.com.valrovio.ui.notification

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemNotificationListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.util.Transfer

class NotificationHolder(private val v: ItemNotificationListBinding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var listener: NotificationListHolderListener
    private lateinit var context: Context

    fun setResource(listener: NotificationListHolderListener, context: Context): RecyclerView.ViewHolder {
        this.listener = listener
        this.context = context
        return this
    }

    fun setResult(notificationItem: NotificationItem, isEditing: Boolean, isNotificationItemChecked: Boolean) {
        if (notificationItem.unreadMark) {
            // Unread items get a different background colour from read ones, which are white.
            v.root.setBackgroundColor(Color.parseColor("#fbefff"))
        } else {
            v.root.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        // The checkbox appears only in edit mode, where its checked state comes from the adapter's
        // selected list.
        if (isEditing) {
            v.checkBox.show()
            v.checkBox.isChecked = isNotificationItemChecked
        } else {
            v.checkBox.gone()
        }

        v.title.text = notificationItem.pushTitle
        v.content.text = notificationItem.pushContent
        v.date.text = Transfer().timeFormat(notificationItem.inputTime)

        // Push types other than the listed cases fall back to the same icon as the last listed
        // case.
        when (notificationItem.pushType) {
            "系統", "系統公告" -> {
                v.imageView.setImageResource(R.mipmap.notice_announcement)
            }
            "會員提醒" -> {
                v.imageView.setImageResource(R.mipmap.notice_remind)
            }
            "好康活動" -> {
                v.imageView.setImageResource(R.mipmap.notice_discount)
            }
            else -> {
                v.imageView.setImageResource(R.mipmap.notice_discount)
            }
        }

        v.root.setOnClickListener {
            if (isEditing) {
                // In edit mode a tap anywhere on the row toggles the checkbox and reports the new
                // state, the same as tapping the box itself.
                v.checkBox.isChecked = !v.checkBox.isChecked

                listener.checkBoxClick(notificationItem.notificationId, v.checkBox.isChecked)
            } else {
                // A link type that is neither "05" nor empty opens the link and logs an analytics
                // event with the link type, title and push type. Any other value shows the full
                // text through detailItemClick; for example, linkType "" goes to the detail view.
                if (notificationItem.linkType != "05" && notificationItem.linkType != "") {
                    listener.itemClick(notificationItem.linkType, notificationItem.linkParams, notificationItem.notificationId)

                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationItem.linkType)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, notificationItem.pushTitle)
                    bundle.putString("item_type", notificationItem.pushType)
                    FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_NOTI_VIEW)
                } else {
                    // The date is formatted the same way as in the row, so the detail view
                    // receives the same date text the user saw.
                    listener.detailItemClick(notificationItem.pushType, notificationItem.pushTitle, notificationItem.pushContent, Transfer().timeFormat(notificationItem.inputTime), notificationItem.notificationId)
                }
            }
        }

        v.checkBox.setOnClickListener {
            // The box has already toggled itself when this runs, so the state reported is its new
            // one.
            listener.checkBoxClick(notificationItem.notificationId, v.checkBox.isChecked)
        }
    }

    interface NotificationListHolderListener {
        /** 內容直接看 */
        fun detailItemClick(pushType: String, title: String, content: String, date: String, notificationId: String)

        fun itemClick(linkType: String, linkValue: String, notificationId: String)

        fun checkBoxClick(notificationId: String, isChecked: Boolean)
    }
}
