// Stand-in for the Naver login SDK's login bridge activity and its view model (com.navercorp.nid:oauth,
// a sign-in service no registry serves). As the SDK's bridge, it renews the held login with the refresh
// token, or else logs in: Naver's login page can't be reached, so the device's local Naver account
// consents at once and its authorization code comes back through the result broadcast
// (CallbackReceiver, ActivityResultHandler) to be exchanged for a token (the SDK's accessToken).
package com.navercorp.nid.oauth

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog.NidProgressDialog
import app.oauth.OAuthSession
import com.navercorp.nid.NaverIdLoginSDK
import kotlinx.coroutines.launch
import java.util.UUID

class NidOAuthBridgeActivity : AppCompatActivity(), OAuthHost {
    override val context: Context get() = this
    val progressDialogLazy = lazy { NidProgressDialog(this) }
    private val model: NidOAuthBridgeViewModel by viewModels()

    fun viewModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.isShowProgress.observe(this, OwnerSwitchObserver(this, 0))
        model.isSuccessRefreshToken.observe(this, SwitchingObserver(this, 0))
        if (model.isInProgress) return
        model.isInProgress = true
        if (NaverIdLoginSDK.hasRefreshToken()) model.refreshToken() else onRefreshFailed()
    }

    /** The login: the page's answer (the local account's consent) comes back through the result broadcast. */
    fun onRefreshFailed() {
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.registerReceiver(CallbackReceiver(ActivityResultHandler(this), broadcasts), IntentFilter(ACTION_LOGIN_RESULT))
        val state = UUID.randomUUID().toString()
        broadcasts.sendBroadcast(Intent(ACTION_LOGIN_RESULT).putExtra("oauth_state", state).putExtra("oauth_code", NaverIdLoginSDK.authorize(state)))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val code = data?.getStringExtra("oauth_code")
        if (code == null) {
            val error = NidOAuthErrorCode.fromError(data?.getStringExtra("oauth_error_code"))
            NidOAuthResult.setErrorCode(error)
            NidOAuthResult.setErrorDescription(data?.getStringExtra("oauth_error_desc") ?: error.description)
            model.isInProgress = false
            OAuthSession.loginCallback?.onFailure(error.description)
            return finish()
        }
        NaverIdLoginSDK.code = code
        lifecycleScope.launch { NidOAuthLogin().accessToken(progressDialogLazy.value, OAuthSession.loginCallback, this@NidOAuthBridgeActivity) }
    }

    private companion object {
        const val ACTION_LOGIN_RESULT = "com.navercorp.nid.oauth.LOGIN_RESULT"
    }
}

class NidOAuthBridgeViewModel : ViewModel() {
    var isInProgress = false
    val isShowProgress = MutableLiveData<Boolean>()
    val isSuccessRefreshToken = MutableLiveData<Boolean>()

    fun refreshToken() = viewModelScope.launch {
        isShowProgress.value = true
        val renewed = NidOAuthLogin().refreshToken()
        isShowProgress.value = false
        isSuccessRefreshToken.value = renewed
    }
}
