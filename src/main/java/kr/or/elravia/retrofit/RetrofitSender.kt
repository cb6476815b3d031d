/*
 * Builds one ApiService on first use and caches it in this object, so all callers share a single
 * OkHttp client with ten-second timeouts, header logging and an Authorization header on every
 * request. Retrofit converts bodies with Gson and also accepts RxJava 2 return types.
 */
package kr.or.elravia.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import kr.or.elravia.utils.GlobalApplication

object RetrofitSender {
    private var apiService: ApiService? = null

    fun getApiService(): ApiService? {
        if (apiService == null) {
            //로그를 위한 설정
            val logging = HttpLoggingInterceptor()
            // HEADERS logs request and response lines with their headers, but no bodies.
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            // OkHttp 인스턴스 생성
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(logging)
            // The header value is read from GlobalApplication on every request, not when the
            // client is built, so a token stored after login is used without rebuilding the
            // service.
            httpClient.addInterceptor { chain: Interceptor.Chain ->
                val newRequest: Request = chain.request().newBuilder()
                    .addHeader(
                        "Authorization",
                        GlobalApplication.INSTANCE.authStr
                    )
                    .build()
                chain.proceed(newRequest)
            }
            val client = httpClient.build()
            // Retrofit rejects a base URL that doesn't end in "/". The system property
            // elravia.api.url points the app at another server, such as a local stand-in.
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("elravia.api.url", "https://api.service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            apiService = retrofit.create(ApiService::class.java)
        }
        // Later calls skip the block above and return the cached instance unchanged.
        return apiService
    }
}
