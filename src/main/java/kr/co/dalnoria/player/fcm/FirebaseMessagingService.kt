/*
 * Receives Firebase data messages, copies their fields into a PushNotification with defaults for
 * missing keys, and routes it. Without an imageUrl the notification is shown at once through
 * FcmWorker.NotificationHelper. With one, the object is serialized to JSON and handed to FcmWorker
 * as a one-time WorkManager job, so the image download runs outside this callback. New tokens are
 * only logged.
 */
package kr.co.dalnoria.player.fcm

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.firebase.messaging.RemoteMessage
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.R

/**
 * Firebase 데이터 메시지 수신 및 새 토큰 갱신을 처리하는 class
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
	private val TAG = FirebaseMessagingService::class.java.simpleName
	/**
	 * This is lazy so applicationContext is read only after the service is attached; its
	 * isPushDataOk flag gates every incoming message.
	 */
	private val settings by lazy { AppPreferences.Holder.getInstance(applicationContext) }

	// 푸시메세지 수신후 진행
	// data값을 파싱하게된다
	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// 푸시수신상태값을 전체제어한다
		if (!settings.isPushDataOk) return

		val data = remoteMessage.data

		val style : String = data["style"] ?: "default"
		val action : String = data["action"] ?: "default"
		// A missing or non-numeric userIdx becomes null instead of throwing.
		val userIdx : Long? = data["userIdx"]?.toLongOrNull()
		val title : String = data["content_title"] ?: ""
		val text : String = data["content_text"] ?: ""
		val imageUrl : String = data["imageUrl"]?: ""
		val webUrl : String? = data["webUrl"]
		val webMobileUrl : String? = data["webMobileUrl"]
		val webViewTitle : String? = data["webViewTitle"] ?: getString(R.string.app_service)
		// valueOf throws for any string that is not an exact constant name, so, for example, "yes"
		// falls back to N.
		val webViewYN : ENUMYN = try { ENUMYN.valueOf(data["webViewYN"] ?: "N") }catch (_: Exception){ ENUMYN.N }

		val pushNotification = PushNotification(
			style,
			action,
			userIdx,
			title,
			text,
			imageUrl,
			webUrl,
			webMobileUrl,
			webViewTitle,
			webViewYN
		)

		// imageUrl defaults to an empty string above, so an absent key takes this immediate path.
		if (pushNotification.imageUrl.isNullOrEmpty()) {
			// 이미지 정보가 없는 경우 즉시 알림을 전송합니다.
			val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			FcmWorker.NotificationHelper.showNotification(this, pushNotification, notificationManager)
		} else {
			// Exceptions while enqueuing are swallowed, and in that case no notification is shown
			// for this message.
			try {
				// 이미지 정보가 있는 경우 Worker 객체를 만들어서 백그라운드에서 처리합니다.
				enqueueNotificationWork(pushNotification)
			} catch (e: Exception){
			}
		}
	}
	
	private var objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
	
	// Worker 객체를 만들어서 백그라운드로 실행되게 적용한다
	private fun enqueueNotificationWork(pushNotification: PushNotification) {
		val data = HashMap<String,String>()
		data["pushData"] = objectMapper.writeValueAsString(pushNotification)

		// The map entries are spread as key-value pairs; the worker reads the single "pushData"
		// key back.
		val inputData = workDataOf(*data.toList().toTypedArray())

		val workRequest = OneTimeWorkRequestBuilder<FcmWorker>().setInputData(inputData).build()
		WorkManager.getInstance(this).enqueue(listOf(workRequest))
	}

	// 새로운 토큰값 수신
	override fun onNewToken(token: String) {
		Log.d(TAG, "new Token received")
	}

}
