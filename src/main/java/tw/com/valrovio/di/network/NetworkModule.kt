/*
 * Builds the app's single Retrofit client with RxJava2 call adapters and Gson conversion on top of
 * a configured OkHttpClient. The client's body-level logger hands every line to filterLog, which
 * buffers lines in logList until a line containing END clears the buffer.
 */
package tw.com.valrovio.di.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tw.com.valrovio.api.BaseInterceptor

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun retrofitProvider(): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            filterLog(message)
        }

        // BaseInterceptor is added first, and application interceptors run in the order they are
        // added, so the logger sees each request after BaseInterceptor has handled it. Connect,
        // read and write each time out after 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(BaseInterceptor())
                .addInterceptor(loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://ticket-api.example")
                .client(okHttpClient)
                .build()
    }

    /**
     * Null between exchanges. Otherwise it holds the lines logged so far: the first as given, and
     * each later one prefixed with a newline and a space.
     */
    private var logList: List<String>? = null

    // Collects the log lines of one exchange and resets once the "END" marker appears
    @Synchronized
    private fun filterLog(msg: String) {
        try {
            logList = when (logList) {
                null -> listOf(msg)
                else -> logList!! + listOf("\n $msg")
            }

            // Example: the lines "--> GET", "body" and "--> END GET" grow the list to three
            // entries. The third line contains END, so the list resets to null.
            if (msg.indexOf("END") != -1) logList = null
        } catch (e: Exception) {
            val debugLog =
                    "NetworkModule: filterLog -> $e"
            FirebaseCrashlytics.getInstance().log(debugLog)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
