/*
 * Handles push notifications from Firebase Cloud Messaging. Each incoming intent first registers
 * the channels "1", "2" and "3" on API 26+. It is then passed to the base class, whose dispatch
 * calls onMessageReceived or onNewToken. Messages with a notification payload go through
 * sendNotification, which posts a system notification on one of those three channels; tapping it
 * opens MainActivity with optional routing extras. New tokens are forwarded to AppsFlyer as its
 * uninstall token.
 */
package com.jalmezo.mexico

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.money.MainActivity

import logging.Logger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Registers one channel, with a display name chosen from its id. Below API 26, or with a null
     * manager, it does nothing.
     */
    private fun createNotificationChannel(
        notificationManager: NotificationManager?,
        channelId: String?,
        importance: Int
    ) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Ids "2" and "3" get their own names; any other id, including "1" and null, gets the
            // generic name.
            val name = when (channelId) {
                "2" -> {
                    "Mensajes de operaciones"
                }

                "3" -> {
                    "Notificación de pedido"
                }

                else -> {
                    "Miscellaneous"
                }
            }
            val channel: NotificationChannel =
                NotificationChannel(channelId, name, importance)

            // Creating a channel whose id already exists is allowed, so calling this on every
            // intent does not fail.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    // process intent method overrides
    // and checks and creates the notification channel
    override fun handleIntent(intent: Intent?) {
        // The channels must exist before super.handleIntent runs, because sendNotification posts
        // to them from inside that dispatch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            createNotificationChannel(
                notificationManager,
                "3",
                NotificationManager.IMPORTANCE_HIGH
            )
            createNotificationChannel(
                notificationManager,
                "2",
                NotificationManager.IMPORTANCE_HIGH
            )
            createNotificationChannel(
                notificationManager,
                "1",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        }
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.debug(
            "MyFirebaseMessagingService",
            "onMessageReceived: $remoteMessage" +
                    "  From:" + remoteMessage.from + " id of the message:" + remoteMessage.messageId + " When the message was sent:" + remoteMessage.sentTime + " the content of the message:" + remoteMessage.data + " the message was sent to:" + remoteMessage.to + " notification of the message" + remoteMessage.notification + "Title : " + remoteMessage.notification?.title + "Body : " + remoteMessage.notification?.body
        )
        // Messages whose data map holds this key return here after logging and never produce a
        // notification.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        // Data-only messages end here and produce no output beyond the log line.
        remoteMessage.notification?.let {
            // Each of the three routing values comes from the data map and is null when the sender
            // omits it.
            val actionType = remoteMessage.data["actionType"] as String?
            val action = remoteMessage.data["action"] as String?
            val eventCode = remoteMessage.data["eventCode"] as String?
            sendNotification(it, actionType, action, eventCode)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("MyFirebaseMessagingService", "onNewToken token is :$token")
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    private fun sendNotification(
        notification: RemoteMessage.Notification,
        actionType: String?,
        action: String?,
        eventCode: String?
    ) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Routing extras are attached only when both actionType and action are non-empty;
        // eventCode can still be null at that point.
        if (!actionType.isNullOrEmpty() && !action.isNullOrEmpty()) {
            intent.putExtra("actionType", actionType)
            intent.putExtra("action", action)
            intent.putExtra("eventCode", eventCode)
        }
        // Above API 30, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        val pendingIntent = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, and its extras are replaced by the latest ones.
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Only "2" and "3" are kept as sent. For example, a channel id of "5" or null becomes "1",
        // which matches the three channels created in handleIntent.
        val channelId = notification.channelId.takeIf {
            it == "2" ||
                    it == "3"
        } ?: "1"
        Logger.debug("MyFirebaseMessagingService", "sendNotification channelId:$channelId")
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val pushNotification =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setColor(resources.getColor(R.color.color_main))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        // Notification id 0 is reused, so each new push replaces the one still shown.
        pushNotification.build().also {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                0,
                it
            )
        }
    }

    companion object { }
}
