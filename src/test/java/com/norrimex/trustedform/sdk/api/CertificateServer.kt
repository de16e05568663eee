/*
 * Runs a local HTTP server that answers for the certificate and public IP endpoints, and builds a
 * TrustedForm whose repositories talk to it. Each request is read, recorded in calls, and answered
 * by the current answer function, which a test may replace partway through. trustedForm installs
 * the built instance as the SDK's static instance through reflection. await pumps the main looper
 * while the server thread handles requests and the SDK's calls complete off the main thread.
 */
package com.norrimex.trustedform.sdk.api

import android.app.Application
import android.os.Looper
import app.network.api.PublicIpApi
import app.network.api.TrustedFormApi
import com.norrimex.trustedform.sdk.api.data.repository.CertificateRepositoryImpl
import com.norrimex.trustedform.sdk.api.data.repository.PublicIpRepositoryImpl
import com.norrimex.trustedform.sdk.api.data.service.CertificateRemoteServiceImpl
import com.norrimex.trustedform.sdk.api.data.service.PublicIpServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

/**
 * The certificate service on 127.0.0.1: records each call as "METHOD path body" and answers with
 * [answer] (status to body), by default a created certificate, the public IP and an upload URL.
 */
class CertificateServer : AutoCloseable {
    /**
     * A copy-on-write list, because the server thread appends to it while the test thread reads
     * it.
     */
    val calls = CopyOnWriteArrayList<String>()
    /**
     * Cases are tried in order: the certificate path first, then any path ending in /screenshots,
     * then any other GET as the IP lookup. For example, a GET to /mobile/certs still receives the
     * certificate answer.
     */
    var answer: (String, String) -> Pair<Int, String> = { method, path ->
        when {
            path == "/mobile/certs" -> 200 to """{"cert_id":"cert-1"}"""
            path.endsWith("/screenshots") -> 200 to """{"s3_upload_url":"$url/upload"}"""
            method == "GET" -> 200 to """{"ip":"203.0.113.7"}"""
            else -> 200 to ""
        }
    }
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val path = exchange.requestURI.path
            calls += "${exchange.requestMethod} $path $body"
            val (status, text) = answer(exchange.requestMethod, path)
            val bytes = text.toByteArray()
            // A length of -1 means no body is sent; an empty answer gives -1, and a 20-byte answer
            // gives a fixed length of 20.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }
    /**
     * Read from the bound address after the server has started, so it carries the port that was
     * actually chosen.
     */
    val url = "http://127.0.0.1:${server.address.port}"

    /**
     * The SDK's default instance, built through its constructor's repository parameters with both
     * services pointed at this server.
     */
    fun trustedForm(app: Application): TrustedForm {
        val retrofit = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        // The primary constructor is made accessible and called with callBy using parameters
        // looked up by name, so parameters left out keep their default values.
        val constructor = TrustedForm::class.primaryConstructor!!.apply { isAccessible = true }
        val params = constructor.parameters.associateBy { it.name }
        val trustedForm = constructor.callBy(mapOf(
            params.getValue("application") to app,
            params.getValue("certificateRepository") to
                CertificateRepositoryImpl(CertificateRemoteServiceImpl(retrofit.create(TrustedFormApi::class.java))),
            params.getValue("publicIpRepository") to
                PublicIpRepositoryImpl(PublicIpServiceImpl(retrofit.create(PublicIpApi::class.java))),
        ))
        // Writes the static instance field, so code that reads it gets this server-backed
        // instance.
        TrustedForm::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, trustedForm)
        return trustedForm
    }

    /** Runs the main looper until [done] holds, for at most 1,500 rounds of 50 ms of looper time. */
    fun await(done: () -> Boolean) {
        var rounds = 0
        // The condition is checked before each round, and the post-increment allows 1,500 rounds.
        // Thread.sleep gives the server and network threads real time, which moving looper time
        // alone does not provide.
        while (!done() && rounds++ < 1_500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * stop(0) closes the server without waiting for exchanges still in progress.
     */
    override fun close() = server.stop(0)
}
