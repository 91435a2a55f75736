package kr.co.dalnoria.player.view.setting

class MyInfoModifyCallback(private val fragment: MyInfoModifyFragment) : (p8.b_2.a_2) -> Unit {

    override fun invoke(result: p8.b_2.a_2) {
        // A null or empty response is ignored: the progress dialog stays up and no modify request
        // is sent.
        result.h()?.let { response ->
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
