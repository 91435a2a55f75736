/*
 * Builds and posts push notifications from a PushNotification, either directly through
 * NotificationHelper or in a WorkManager job that adds a downloaded picture. doWork parses the
 * JSON stored under "pushData" and calls showNotification, which posts a text notification plus a
 * group summary and returns the notification's id and builder. When imageUrl is not blank, doWork
 * then downloads the image with Glide and reposts the same builder under the same id, so the
 * pictured version replaces the first one. Any exception turns the job result into failure, but a
 * notification already posted stays.
 */
package kr.co.dalnoria.player.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.heartbeat.MediaApiHelper
import app.heartbeat.NotificationFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.view.activity.CheckActivity
import kr.co.dalnoria.player.R

/**
 * WorkManager를 사용해 비동기 작업 수행하는 Worker 클래스
 * 이미지 다운로드 등 무거운 작업을 수행
 */
class FcmWorker(context: Context, workerParams: WorkerParameters) :
	CoroutineWorker(context, workerParams) {
	
	override suspend fun doWork(): Result {
		var result: Result = Result.success()
		withContext(Dispatchers.Default) {
			// 푸시 데이터 파싱
			try {
				val str = inputData.keyValueMap["pushData"] as? String
				// Missing or empty input returns from the block with result still success, so
				// nothing is posted and the job is not retried.
				if ( str == null || str.length <= 0 ) return@withContext
				val pushNotification = objectMapper.readValue(str, PushNotification::class.java)
				val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				// 해당 메세지 알림전송
				val data =
					NotificationHelper.showNotification(
						applicationContext,
						pushNotification,
						notificationManager
					)
				// This checks for blank, whereas showNotification checks for empty, so a URL made
				// of spaces keeps the placeholder picture and gets no download.
				if (!pushNotification.imageUrl.isNullOrBlank()) {
					// 이미지가 있는경우 이미지 비동기 처리
					var asyncBitmap = Glide.with(applicationContext)
						.applyDefaultRequestOptions(
							RequestOptions().timeout(10000)
						)
						.asBitmap()
						.load(pushNotification.imageUrl)
						.submit()
					// This blocks the Default-dispatcher thread until Glide delivers the bitmap or
					// the 10000 ms timeout expires; a failed load throws and is caught below.
					var drawable: Bitmap? = asyncBitmap.get()
					var mNotificationBuilder = data.builder
					val mStyle = NotificationCompat.BigPictureStyle()
					mStyle.bigPicture(drawable)
					mNotificationBuilder.setStyle(mStyle)
					mNotificationBuilder.setLargeIcon(drawable)
					// 푸시 발송
					notificationManager.notify(data.uniId, mNotificationBuilder.build());
				}
			} catch (error: Throwable){
				result = Result.failure()
			}
		}
		return result
	}
	
	private val appContext : Context = context
	/**
	 * KotlinModule lets Jackson build the PushNotification data class through its constructor.
	 */
	private val objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
	
	object NotificationHelper {
		fun showNotification(context: Context, pushNotification: PushNotification, notificationManager: NotificationManager): FcmWorker.NotificationData {
			val channelName = context.getString(R.string.app_name)
			val ge: String = pushNotification.content_title
			val ex: String = pushNotification.content_text
			val timestamp = System.currentTimeMillis()
			// Seconds since the epoch serve as both the notification id and the PendingIntent
			// request code, so two pushes in the same second share an id and the later one
			// replaces the earlier.
			val unixTime = (timestamp / 1000).toInt()
			val intent = Intent(context, CheckActivity::class.java)
			intent.putExtra("action", pushNotification.action)
			intent.putExtra("userIdx", pushNotification.userIdx)
			intent.putExtra("webUrl",  pushNotification.webUrl)
			intent.putExtra("webMobileUrl",  pushNotification.webMobileUrl)
			intent.putExtra("webViewTitle",  pushNotification.webViewTitle)
			intent.putExtra("webViewYN",  pushNotification.webViewYN)
			var pendingIntent: PendingIntent? = null
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				// FLAG_IMMUTABLE is added only from API 23, where it first exists.
				pendingIntent = PendingIntent.getActivity(
					context,
					unixTime,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
				)
			else pendingIntent = PendingIntent.getActivity(
				context,
				unixTime,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT
			)
			var mNotificationBuilder: NotificationCompat.Builder? = null
			
			// 채널적용
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				MediaApiHelper.doNothingHook()
				notificationManager.createNotificationChannel(NotificationFactory.createFcmChannel())
			}
			// This is the placeholder big picture when an image URL is present; the worker later
			// swaps it for the downloaded bitmap.
			val largeIcon = BitmapFactory.decodeResource(context.resources, kr.co.dalnoria.player.R.drawable.ic_push_icon_big)
			val bigImage =
				if (!pushNotification.imageUrl.isNullOrEmpty()) NotificationCompat.BigPictureStyle().bigPicture(
					largeIcon
				)
				else NotificationCompat.BigTextStyle().bigText(ex)  // 롱텍스트 출력
			mNotificationBuilder = NotificationCompat.Builder(context, "FCM")
				.setSmallIcon(R.drawable.push_small_icon)
				.setVibrate(longArrayOf(100, 200, 300))
				.setContentTitle(ge)
				.setContentText(ex)
				.setStyle(bigImage)
				.setLargeIcon(BitmapFactory.decodeResource(context.resources, kr.co.dalnoria.player.R.drawable.ic_push_icon_big))
				.setGroup(channelName)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
			val notification = mNotificationBuilder.build()
			
			// 대표 알람생성
			var htmlBuilder = NotificationCompat.Builder(context, "FCM")
				.setSmallIcon(R.drawable.push_small_icon)
				.setAutoCancel(true)
				.setStyle(NotificationCompat.InboxStyle())
				.setGroup(channelName)
				.setLargeIcon(BitmapFactory.decodeResource(context.resources, kr.co.dalnoria.player.R.drawable.ic_push_icon_big))
				.setGroupSummary(true)
			var groupNotification = htmlBuilder.build();
			NotificationManagerCompat.from(context)
			
			// 알림발송
			notificationManager.notify(unixTime, notification)
			// The summary always uses id 0, so each push reposts one shared summary for the group
			// named after the app.
			notificationManager.notify(0, groupNotification)
			// Returning the builder rather than the built notification lets the worker add the
			// picture and notify again under unixTime.
			return FcmWorker.NotificationData(unixTime, mNotificationBuilder)
		}
	}
	
	data class NotificationData(val uniId: Int, val builder: NotificationCompat.Builder)
}
