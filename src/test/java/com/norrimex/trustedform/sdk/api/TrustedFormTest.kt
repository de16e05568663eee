/*
 * Drives the TrustedForm SDK against CertificateServer and checks what it sends: certificate
 * creation with and without an IP, opt-in retry, widget consent and submit, screen events,
 * screenshot retry, element ids, and where the token goes. Each test instance gets its own server,
 * which tearDown closes. Results are read by polling the recorded calls, because requests complete
 * on other threads. Screen tests build an activity, start tracking a certificate on it, act on its
 * views, and stop tracking at the end.
 */
package com.norrimex.trustedform.sdk.api

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.certificate.CertificateRequestFactory
import app.network.interceptor.AuthInterceptor
import com.norrimex.trustedform.sdk.R
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.norrimex.trustedform.sdk.api.model.TrustedResource
import com.norrimex.trustedform.sdk.api.view.TrustedFormWidget
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrustedFormTest {
    /**
     * A fresh server for each test instance, so recorded calls and changed answers do not carry
     * over between tests.
     */
    private val server = CertificateServer()

    @After
    fun tearDown() = server.close()

    /**
     * Waits until the callback has stored a result. If await gave up after its rounds, the !!
     * fails the test.
     */
    private fun create(trustedForm: TrustedForm): TrustedResource<Certificate> {
        var result: TrustedResource<Certificate>? = null
        trustedForm.createCertificate("I agree to be contacted") { result = it }
        server.await { result != null }
        return result!!
    }

    @Test
    fun certificateIsRequestedForTheFormAndItsIdReturned() {
        // Sets the app id that the request factory sends; the creation request is expected to
        // carry it as app_id.
        CertificateRequestFactory.token = "app-1"
        val result = create(server.trustedForm(RuntimeEnvironment.getApplication()))

        val cert = (result as TrustedResource.Success).data
        assertEquals("cert-1", cert.certId)
        assertEquals("I agree to be contacted", cert.consentText)
        val request = server.calls.single { it.startsWith("POST /mobile/certs ") }
        // The IP from the default GET answer is expected in the same creation request, so the IP
        // lookup has to finish before the certificate is created.
        assertTrue(request, request.contains("\"app_id\":\"app-1\"") && request.contains("\"ip\":\"203.0.113.7\""))
    }

    @Test
    fun failedIpLookupStillCreatesTheCertificateButAFailedCreationIsAnError() {
        val trustedForm = server.trustedForm(RuntimeEnvironment.getApplication())
        // Every GET fails with 500, so the IP lookup fails while certificate creation still
        // returns cert-2.
        server.answer = { method, _ -> if (method == "GET") 500 to "" else 200 to """{"cert_id":"cert-2"}""" }
        assertEquals("cert-2", (create(trustedForm) as TrustedResource.Success).data.certId)
        // single also checks that exactly one POST was made, and that POST is expected to carry no
        // ip field.
        assertTrue(!server.calls.single { it.startsWith("POST") }.contains("\"ip\""))

        // Now every call fails, and the callback is expected to receive an Error with a fixed
        // message.
        server.answer = { _, _ -> 500 to "" }
        val error = (create(trustedForm) as TrustedResource.Error).error
        assertEquals("The certificate could not be created.", error.message)
    }

    @Test
    fun widgetConsentSubmitAndScreenEventsAreSentForTheCertificate() {
        val trustedForm = server.trustedForm(RuntimeEnvironment.getApplication())
        // The first screenshot request fails; the queue keeps it and sends it again.
        var failed: String? = null
        val default = server.answer
        // Fails only the first screenshot request and remembers its recorded line. The later count
        // of 2 then proves the identical request was sent again.
        server.answer = { method, path ->
            if (path.endsWith("/screenshots") && failed == null) {
                // The request is recorded before answer runs, so the last call is the one being
                // answered.
                failed = server.calls.last()
                500 to ""
            } else default(method, path)
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val name = EditText(activity)
        val other = Button(activity)
        val widget = TrustedFormWidget(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(name); addView(other); addView(widget)
        })
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val cert = Certificate("I agree to be contacted", "cert-1", System.currentTimeMillis())
        var submitted = false
        widget.initialize(cert)
        widget.setOnSubmitListener { submitted = true }
        trustedForm.startTracking(cert, activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(cert.consentText, widget.findViewById<TextView>(R.id.textNorriMexTrustedFormConsentText).text.toString())

        widget.findViewById<android.view.View>(R.id.checkboxNorriMexTrustedFormConsent).performClick()
        name.setText("Jane")
        // Touches the centre of the other button in window coordinates, dispatched through the
        // window callback as a real touch arrives. Exactly one tap event is expected.
        val rect = android.graphics.Rect().also { other.getGlobalVisibleRect(it) }
        activity.window.callback.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0))
        widget.findViewById<android.view.View>(R.id.buttonNorriMexTrustedFormSubmit).performClick()

        val sent = { part: String -> server.calls.count { it.contains(part) } }
        // All conditions are awaited together, because these calls arrive as separate requests in
        // no fixed order.
        server.await { sent("/opt_in") == 1 && sent("/submit") == 1 && sent("\"type\":\"tap\"") == 1 && sent("Jane") == 1 && server.calls.count { it == failed } == 2 && sent("PUT /upload") >= 1 }
        assertEquals(1, sent("/opt_in"))
        assertEquals(1, sent("/submit"))
        assertEquals(1, sent("\"type\":\"tap\""))
        // The name field has no id, so it is expected to be named by its place: index 0
        // LinearLayout, then index 0 EditText.
        assertEquals(1, sent("\"input_changed\",\"metadata\":{\"element_id\":\"[0] LinearLayout  > [0] EditText \",\"value\":\"Jane\"}"))
        assertEquals(2, server.calls.count { it == failed })
        assertTrue(sent("PUT /upload") >= 1)
        assertTrue(submitted)
        trustedForm.stopTracking(cert, activity)
    }

    @Test
    fun anOptInTheServerAnswersWithAnErrorIsSentAgain() {
        val trustedForm = server.trustedForm(RuntimeEnvironment.getApplication())
        val default = server.answer
        val optIns = { server.calls.count { it.contains("/opt_in") } }
        // Only the first opt-in fails. Each request is recorded before it is answered, so optIns()
        // is 1 for the first request and 2 for the resend.
        server.answer = { method, path -> if (path.endsWith("/opt_in") && optIns() == 1) 500 to "" else default(method, path) }

        trustedForm.requestOptIn(Certificate("I agree to be contacted", "cert-1", System.currentTimeMillis()))

        server.await { optIns() == 2 }
        assertEquals(2, optIns())
    }

    @Test
    fun aFieldWithAGeneratedIdIsNamedByItsPlaceOnTheScreen() {
        val trustedForm = server.trustedForm(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val first = EditText(activity)
        // An id made at run time names no resource.
        val city = EditText(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(first); addView(city)
        })
        controller.setup()
        // Focus starts on the first field, so city taking focus later is a real move of focus.
        first.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        val cert = Certificate("I agree to be contacted", "cert-1", System.currentTimeMillis())
        trustedForm.startTracking(cert, activity)

        city.setText("Denver")
        city.requestFocus()

        // city is the LinearLayout's second child, index 1, and is named by that place even though
        // it has an id.
        val changed = "\"input_changed\",\"metadata\":{\"element_id\":\"[0] LinearLayout  > [1] EditText \",\"value\":\"Denver\"}"
        server.await { server.calls.any { it.contains(changed) } }
        assertEquals(1, server.calls.count { it.contains(changed) })
        trustedForm.stopTracking(cert, activity)
    }

    @Test
    fun configuredTokenIsSentOnlyToTheCertificateApi() {
        val app = RuntimeEnvironment.getApplication()
        // configure's first argument is expected to end up in CertificateRequestFactory.token, and
        // its second argument as the bearer value.
        TrustedForm.configure("app-1", "secret", app)
        val seen = mutableListOf<Request>()
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(app.getSharedPreferences("OfflineQueue", Context.MODE_PRIVATE)))
            .addInterceptor { chain ->
                seen += chain.request()
                // The last interceptor answers every call with an empty 200. Nothing reaches the
                // network, and each request is recorded after AuthInterceptor has run.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()

        client.newCall(Request.Builder().url("https://api.certificates.example/mobile/certs").build()).execute()
        // The upload address is expected to get no Authorization header, unlike the certificate
        // path above.
        client.newCall(Request.Builder().url("https://uploads.example/screenshot").build()).execute()

        assertEquals("Bearer secret", seen[0].header("Authorization"))
        assertEquals(null, seen[1].header("Authorization"))
        assertEquals("app-1", CertificateRequestFactory.token)
    }
}
