/*
 * Turns a NoticeModel push into a system notification through a chain of three stages. The first
 * stage loads the optional large image with Glide. The second loads the avatar at 300×300. The
 * third builds and posts the notification. If a URL is empty or a load fails, that stage passes
 * null forward, so the notification is still shown, only without that image. The last stage makes
 * sure the channel exists, wraps the raw push payload in a PendingIntent for MainActivity, posts
 * the notification and then reports it to TrackingBusiness. A separate mutable field holds one
 * NoticeModel for other callers to read and write.
 */
package com.sollano.shortdrama.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.NoticeModel
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.utils.Constants

import kotlin.jvm.JvmStatic

object FirebaseMessageUtil {
    /**
     * Created on first use and shared by every stage's log calls.
     */
    private val TAG by lazy { FirebaseMessageUtil::class.java.simpleName }

    @JvmStatic
    fun showNotification(context: Context, model: NoticeModel?, dataRaw: String?) {
        // Without a model nothing is loaded or shown.
        if (context == null || model == null) return
        val logTag = TAG



        val linkLargeImage = model.largeImage
        Log.i(logTag, "loadBitmapBigPicture: $linkLargeImage")
        // An empty or null large-image URL skips straight to the avatar stage, with no big
        // picture.
        if (TextUtils.isEmpty(linkLargeImage)) {
            loadBitmapAvatar(context, model, dataRaw, null)
        } else try {
            // Glide returns its result through the callbacks below, so the notification is posted
            // from a callback, often after showNotification has already returned.
            Glide.with(context).asBitmap().load(linkLargeImage)
                .into(object : SimpleTarget<Bitmap?>() {
                    // A failed big-picture load still carries on to the avatar stage and ends as a
                    // text-style notification.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)

                        Log.e(logTag, "loadBitmapBigPicture fail")
                        loadBitmapAvatar(context, model, dataRaw, null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        loadBitmapAvatar(context, model, dataRaw, resource)
                    }
                })
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second stage: it receives the big picture, or null, and passes it on together with the
     * avatar result.
     */
    private fun loadBitmapAvatar(context: Context, model: NoticeModel, dataRaw: String?, bitmapBigPicture: Bitmap?) {


        val logTag = TAG
        val linkAvatar = model.image
        Log.i(logTag, "loadBitmapAvatar: $linkAvatar")
        if (TextUtils.isEmpty(linkAvatar)) {
            buildAndShowNotification(context, model, dataRaw, bitmapBigPicture, null)
        } else try {
            Glide.with(context).asBitmap().load(linkAvatar)
                .into(object : SimpleTarget<Bitmap?>(300, 300) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Log.e(logTag, "loadBitmapAvatar fail")
                        buildAndShowNotification(context, model, dataRaw, bitmapBigPicture, null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        buildAndShowNotification(context, model, dataRaw, bitmapBigPicture, resource)
                    }
                })
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildAndShowNotification(
        context: Context?,
        model: NoticeModel,
        dataRaw: String?,
        bitmapBigPicture: Bitmap?,
        bitmapLargeIcon: Bitmap?
    ) {
        // Returns without posting or tracking anything if there is no context.
        if (context == null) {
            return
        }
        try {
            var title = model.title
            var desc = model.desc
            // Null title and description become empty strings, so the builder and styles never get
            // null text.
            if (title == null) title = ""
            if (desc == null) desc = ""
            // The id is in whole seconds. Two pushes shown in the same second share an id, so the
            // later one replaces the earlier notification.
            val idPush = (System.currentTimeMillis() / 1000).toInt()
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The raw payload and the backend source travel as extras. When a url exists, the
            // intent also gets ACTION_VIEW and that URI, but its explicit target stays
            // MainActivity.
            intent.putExtra(Constants.KEY_DATA_PUSH, dataRaw)
            intent.putExtra(Constants.KEY_SOURCE_PUSH, Constants.PUSH_NOTIFICATION.Backend.source)
            if (model.url != null) {
                intent.setAction(Intent.ACTION_VIEW)
                intent.data = Uri.parse(model.url)
            }
            // The request code is the notification id. FLAG_UPDATE_CURRENT makes a matching
            // pending intent take this intent's extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                idPush, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // An empty or null channel id from the push falls back to this fixed id, so channelId
            // is never null at the builder.
            val channelId = if (!TextUtils.isEmpty(model.channelId)) model.channelId else "SnapShort! Reel Movie TV"
            val nameChannel = context.getString(R.string.channel_name_notification)
            val mBuilder = NotificationCompat.Builder(context, channelId!!)
                .apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    setWhen(System.currentTimeMillis())
                    setLargeIcon(bitmapLargeIcon)
                    setContentTitle(title)
                    setContentText(desc)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    setContentIntent(pendingIntent)
                    setColor(ContextCompat.getColor(context, R.color.color_notice))
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel is created only when the id is not yet registered. An existing channel
                // keeps its earlier settings, and the name and lights here apply only the first
                // time.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    val notificationChannel = NotificationChannel(
                        channelId, nameChannel,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.enableLights(true)
                    // The pattern reads: no delay, vibrate 500 ms, pause 100 ms, vibrate 500 ms.
                    notificationChannel.vibrationPattern = longArrayOf(0, 500, 100, 500)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            // With a big picture the expanded view shows the image with the description as
            // summary; otherwise it shows the full description as big text.
            if (bitmapBigPicture != null) {
                val notiStyle = NotificationCompat.BigPictureStyle()
                notiStyle.setBigContentTitle(title)
                notiStyle.setSummaryText(desc)
                notiStyle.bigPicture(bitmapBigPicture)
                mBuilder.setStyle(notiStyle)
            } else {
                val noStyle = NotificationCompat.BigTextStyle()
                noStyle.setBigContentTitle(title)
                noStyle.bigText(desc)
                mBuilder.setStyle(noStyle)
            }
            notificationManager.notify(idPush, mBuilder.build())
            // Tracking runs only after notify succeeds. Any exception in this block is logged and
            // skips both notify and tracking.
            TrackingBusiness.instance.trackShowPushNotification(model, dataRaw, Constants.PUSH_NOTIFICATION.Backend)
        } catch (e: Exception) {
            Log.e(FirebaseMessageUtil::class.java.canonicalName, "displayNotifyMediaBigPicture", e)
        }
    }

    /**
     * Holds one NoticeModel set through setData or directly; showNotification neither reads nor
     * writes it.
     */
    var data: NoticeModel? = null

    /**
     * The property already produces JVM methods named getData and setData, so these functions take
     * other JVM names to avoid a signature clash.
     */
    @JvmName("getDataCall")
    fun getData(): NoticeModel? = data

    @JvmName("setDataCall")
    fun setData(model: NoticeModel?) {
        data = model
    }
}
