/*
 * Declares two suspend GET calls to one token endpoint with every argument sent as a query
 * parameter: one exchanges a code and state, the other a refresh token. createService wraps the
 * shared client and a Gson converter in Retrofit and returns a proxy for this interface. Non-2xx
 * replies come back as a Response with isSuccessful false, while network failures throw.
 */
package nid.oauth

import com.google.gson.Gson
import com.navercorp.nid.oauth.data.NidOAuthResponse

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET as Endpoint
import retrofit2.http.Query as Param

import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit

/**
 * A null locale is left out of the query string, because Retrofit skips null query values.
 */
interface NidOAuthLoginService {

    /**
     * Requests an access token with an authorization code.
     */
    @Endpoint("token")
    suspend fun requestAccessToken(
        @Param("client_id") clientId: String,
        @Param("client_secret") clientSecret: String,
        @Param("grant_type") grantType: String,
        @Param("state") state: String,
        @Param("code") code: String,
        @Param("oauth_os") oAuthOs: String,
        @Param("version") version: String,
        @Param("locale") locale: String?
    ): Response<NidOAuthResponse>

    /**
     * Refreshes an access token with a refresh token.
     */
    @Endpoint("token")
    suspend fun refreshAccessToken(
        @Param("client_id") clientId: String,
        @Param("client_secret") clientSecret: String,
        @Param("grant_type") grantType: String,
        @Param("refresh_token") refreshToken: String,
        @Param("oauth_os") oAuthOs: String,
        @Param("version") version: String,
        @Param("locale") locale: String?
    ): Response<NidOAuthResponse>

    companion object {
        // Each call builds a new Retrofit and proxy, and all of them share the one client below.
        fun createService(): NidOAuthLoginService {
            val baseURL = "https://" + "nid.naver.com" + "/oauth2.0/"
            val builder = Retrofit.Builder()
            builder.baseUrl(baseURL)
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))

            return builder
                .build()
                .create(NidOAuthLoginService::class.java)
        }


        // Connect and read time out after 10 seconds, and RequestInterceptor runs before
        // ResponseInterceptor in the order they were added.
        val client: OkHttpClient = run {
            val builder = OkHttpClient().newBuilder()
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.addInterceptor(RequestInterceptor())
            builder.addInterceptor(ResponseInterceptor())
            builder.build()
        }
    }
}
