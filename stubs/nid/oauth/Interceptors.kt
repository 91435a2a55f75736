// Stand-ins for the Naver login SDK's request and response interceptors of its client of Naver's token
// endpoint (NidOAuthLoginService; com.navercorp.nid:oauth, a sign-in service no registry serves): Naver
// can't be reached and the local login (com.navercorp.nid) calls no endpoint, so each hands the call on
// unchanged.
package nid.oauth

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
