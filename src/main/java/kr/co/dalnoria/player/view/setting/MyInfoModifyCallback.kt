package kr.co.dalnoria.player.view.setting

class MyInfoModifyCallback(private val fragment: MyInfoModifyFragment) : (recaptcha.RecaptchaVerifier.Response) -> Unit {

    override fun invoke(result: recaptcha.RecaptchaVerifier.Response) {
        // A null or empty response is ignored: the progress dialog stays up and no modify request
        // is sent.
        result.token()?.let { response ->
            if (response.isNotEmpty()) {
                fragment.run {
                    dismissProgressDialog()
                    captchaToken = response
                    requestModify()
                }
            }
        }
    }
}
