/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message becomes a system notification
 * that opens SplashActivity when tapped, and each refreshed registration token is uploaded through
 * FcmRepository. On Android O and later the notification channel is created just before posting,
 * because a notification on a channel that doesn't exist yet is not shown.
 */
package kr.or.elravia.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kr.or.elravia.R
import kr.or.elravia.data.repository.FcmRepository
import kr.or.elravia.ui.SplashActivity
import kr.or.elravia.utils.Dlog

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Dlog.d("Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // Success is ignored and failure is only logged, so a failed upload leaves the server
        // without this token until onNewToken runs again.
        FcmRepository().setFcmPUT(token, object : FcmRepository.FcmListener {
            override fun onFcmSucceed() {}
            override fun onFcmFailed(msg: String) = Dlog.d(msg)
        })
    }

    /**
     * Title and body come from the message's notification payload; a message without one gives
     * null for both, and the notification is posted without text.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {
        // CLEAR_TOP: if SplashActivity is already in the task, the activities above it are closed
        // instead of stacking a new copy on top.
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val channelId = "enote"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon_512)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose ID already exists keeps the user's settings for it, so this
            // can run on every message.
            notificationManager.createNotificationChannel(channel)
        }

        // The ID is always 0, so a new message replaces the one still shown instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
