/*
 * Receives push messages, announces each one inside the app with a package-restricted broadcast,
 * then turns it into a system notification. onMessageReceived drives the flow. sendNotification
 * reads the notification title, body and image URL, plus the link fields from the data payload,
 * and turns each missing one into an empty string. It passes them to showNotification, which
 * downloads the image when there is one and builds the notification with a tap intent from
 * getPendingIntent. It then recreates the channel and posts the notification under a time-derived
 * id.
 */
package tw.com.valrovio.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.net.URLConnection
import java.util.Date
import java.util.concurrent.ExecutionException
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only logs the refreshed registration token; nothing here stores it or sends it anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("firebase", "Firebase Token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The broadcast goes out before the notification. Any exception from either is printed and
        // swallowed, so a failed broadcast also means no notification, and nothing propagates to
        // the messaging service.
        try {
            sendBroadcast()
            sendNotification(remoteMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //傳遞資料
    private fun sendBroadcast() {
        val intent = Intent()
        // The enum constant is stored on the intent as a Serializable extra under
        // ON_MESSAGE_RECEIVED.
        intent.putExtra(
            ON_MESSAGE_RECEIVED,
            FirebaseMessagingServiceReceive.FCM_RECEIVE
        )
        intent.action = "tw.com.valrovio.fcm"
        // Restricting the intent to this app's package keeps other apps' receivers from getting
        // it; listeners must register for this exact action string.
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {

        //判斷是否有推播訊息
        Log.d("firebase", "GET Notification!! " + remoteMessage.data)

        //Push載入圖片
        val push = remoteMessage.notification
        //Push自訂data
        val data = remoteMessage.data

        // A missing notification block and a missing title both fall back to an empty string, so
        // the builder always gets a non-null title; body works the same way.
        val title: String =
            if (push?.title == null) "" else push.title!!
        val body: String =
            if (push?.body == null) "" else push.body!!
        // imageUrl is a Uri, so a present value is turned into its string form; an empty result
        // turns off the big-picture style further down.
        val imgUrl =
            if (push?.imageUrl == null) ""
            else remoteMessage.notification?.imageUrl.toString()

        // Each link field is read from the custom data map under the companion's keys, and an
        // absent key becomes an empty string.
        val linkType = if (data[LINK_TYPE] == null) "" else data[LINK_TYPE]?.toString()!!
        val linkParams = if (data[LINK_PARAMS] == null) "" else data[LINK_PARAMS]?.toString()!!
        val linkText = if (data[LINK_TEXT] == null) "" else data[LINK_TEXT]?.toString()!!
        val notificationId = if (data[NOTIFICATION_ID] == null) "" else data[NOTIFICATION_ID]?.toString()!!


        //判斷是否要顯示圖片
        val isPic = imgUrl.isNullOrEmpty().not()

        // Arguments are positional and renamed on the way in: linkParams becomes values, linkText
        // becomes titleMain, linkType becomes id and notificationId becomes pushId.
        showNotification(isPic, body, title, linkParams, linkText, linkType, imgUrl, notificationId)
    }

    /**
     * Returns the data-map value under getValue, or an empty string when the key is absent or the
     * lookup throws; map keys are unique, so the filter yields at most one entry and list[0] is
     * that entry.
     */
    private fun getNotificationValue(remoteMessage: RemoteMessage, getValue: String): String {
        var result: String
        try {
            val getTitleRule = remoteMessage.data.filterKeys { key -> key == getValue }
            val selectName = getTitleRule.map { map -> map.value }
            result = if (selectName.isNotEmpty()) {
                val data = remoteMessage.data.filterKeys { key -> key == getValue }
                val list = data.map { it.value }
                list[0]
            } else {
                ""
            }
        } catch (e: Exception) {
            result = ""
        }
        return result
    }

    private fun getPendingIntent(id: String, values: String, titleMain: String, pushId: String): PendingIntent {
        // The intent returned by MainActivity.getIntentByNotification, built from the link fields
        // and push id, is what the notification opens when tapped.
        val intent = MainActivity.getIntentByNotification(this, values, titleMain, id, pushId)

        // Each notification takes its request code from the current time, so a newer message's
        // extras do not replace those of earlier pending intents.
        return PendingIntent.getActivity(
            this,
            Date().time.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * The image download runs inline, so posting waits on the network when isPic is true; a failed
     * download leaves a null bitmap in the big picture and large icon instead of aborting.
     */
    private fun showNotification(
        isPic: Boolean,
        sContent: String,
        sTitle: String,
        values: String,
        titleMain: String,
        id: String,
        imgUrl: String,
        pushId: String
    ) {
        //設定圖片格式
        val style =
            if (isPic) NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromUrl(imgUrl))
            else null
        //設定推播內容
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // With a picture, the same URL is downloaded a second time for the large icon; without
        // one, the bundled cola drawable is used.
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setCategory(NotificationCompat.CATEGORY_PROMO)
            .setContentText(sContent)
            .setContentTitle(sTitle)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(getPendingIntent(id, values, titleMain, pushId))
            .setAutoCancel(true) //點擊推播後logo消去
            .setLargeIcon(
                if (style != null) getBitmapFromUrl(imgUrl) else BitmapFactory.decodeResource(
                    resources,
                    R.drawable.cola
                )
            )
            .setColor(Color.parseColor("#84329b"))
            .setStyle(style)
            .build()

        // 重建通知頻道
        notificationManager.deleteNotificationChannel(CHANNEL_ID)
        // The channel is created at high importance right after being deleted, so it exists before
        // notify runs on every message.
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
        //用現在的時間並轉換成String
        val nowTime = Date().time.toString()
        //取nowTime最後四個字
        val realTime = nowTime.substring(nowTime.length - 4)
        //設定通知編號
        val notifyId = realTime.toInt()
        // notifyId is the last four digits of the current millisecond time, so it lies in 0..9999:
        // a time ending in 56789 gives "6789" and id 6789, one ending in 0042 gives 42. Two
        // messages whose times share these digits use the same id, and the later one replaces the
        // earlier.
        notificationManager.notify(notifyId, notification)
    }


    /**
     * Loads through Glide synchronously: get() blocks the calling thread until a 480x230
     * center-cropped bitmap is ready, failures surface as the declared exceptions, and results are
     * cached on disk.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun setPicture(imgUrl: String): Bitmap {
        return Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(480, 230) //設定圖片大小
            .get()
    }

    /**
     * Downloads over a plain URLConnection on the calling thread and decodes the stream, which use
     * closes once opened; a malformed URL, network error or undecodable data yields null.
     */
    private fun getBitmapFromUrl(imgUrl: String): Bitmap? {
        //取得圖片
        return try {
            val src = URL(imgUrl)
            val connection: URLConnection = src.openConnection()
            connection.connect()
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Keys for the data payload, the broadcast extra and the notification channel; the data keys
     * must match what the sender puts in the message.
     */
    companion object {
        const val NOTIFICATION_ID = "NotiId"
        const val LINK_TYPE = "Link_Type"
        const val LINK_PARAMS = "Link_Params"
        const val LINK_TEXT = "Link_Text"

        // 推播廣播 extra key
        const val ON_MESSAGE_RECEIVED = "FirebaseMessagingService_onMessageReceived"

        //notification channel id&name
        const val CHANNEL_ID = "ColaNotification001"
        const val CHANNEL_NAME = "示範假期"
    }
}
