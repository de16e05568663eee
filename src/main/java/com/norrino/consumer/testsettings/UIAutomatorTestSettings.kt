/*
 * Applies test environment settings passed as intent extras: HTTPS on or off, the API host chosen
 * from an environment name or an explicit host, an optional payments host, an optional server
 * session and optional A/B test overrides. It then shows the stored test host, clears the app
 * property sync time and starts a new sync. The OK button finishes the activity.
 */
package com.norrino.consumer.testsettings

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils

class UIAutomatorTestSettings : SMBaseActivity() {

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_uiautomator_test_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()

        // Missing extras default to environment qa3 and HTTPS on; hostName and paymentsHostName
        // stay null when absent.
        val environment = intent.getStringExtra("env") ?: "qa3"
        val usingHTTPS = intent.getBooleanExtra("usingHTTPS", true)
        var hostName = intent.getStringExtra("hostName")
        val paymentsHostName = intent.getStringExtra("paymentsHostName")

        // An explicit host equal to the production API host, compared without case, is blanked so
        // the environment host is used instead. For example, env qa1 with that host name stores
        // the qa1 API host.
        if ("api.consumer-app.example".equals(hostName, ignoreCase = true)) {
            hostName = ""
        }

        Log.i("UIAutomatorTestSettings", "Setting Environment: $environment $usingHTTPS")

        // Pick the API host for the requested environment, qa3 when unknown
        var newHost = ""
        EnvUtils.setUsingHttps(applicationContext, usingHTTPS)
        when(environment){
            "qa1" -> newHost = "qa1-api.consumer-app.example"
            "qa3" -> newHost = "qa3-api.consumer-app.example"
            "sandbox" -> newHost = "sandbox-api.consumer-app.example"
            else -> newHost = "qa3-api.consumer-app.example"
        }

        // Override with specific host name input
        if (hostName != null && !hostName.isEmpty()) {
            newHost = hostName
            setTestHost(newHost)
        } else { // Default
            setTestHost(newHost)
        }

        // The payments host is written only when the extra is present; otherwise the stored value
        // is left as it was.
        if (paymentsHostName != null) {
            EnvUtils.setSpecificTestHostAddress(this, "payments", paymentsHostName)
        }

        // The session id is embedded in a deep-link URI and passed to the session manager's
        // deep-link session method.
        if (intent.hasExtra("sessionId")) {
            val sessionUri = Uri.parse("http://www.consumer-app.example/uiautomator?m=androidcoreapp&sessionId=${intent.getStringExtra("sessionId")}")
            ManagerFactory.getInstance().sessionManager.saveServerSessionFromDeepLink(sessionUri, 0, "")
        }

        if (intent.hasExtra("ab_test")) {
            setABTestOverride()
        }

        val textView = findViewById<TextView>(R.id.testHost)
        textView.text = EnvUtils.getTestHostAddress(this)

        // Sync app properties now
        val appPropertyManager = AppPropertyManager.getInstance()
        appPropertyManager.clearLastSyncTime()
        appPropertyManager.syncAppProperties().subscribe()

        val okButton = findViewById<Button>(R.id.okButton)
        okButton.setOnClickListener { finish() }
    }

    private fun setTestHost(newHost: String) {
        Log.i("UIAutomatorTestSettings", "setting host to $newHost")
        EnvUtils.setTestHostAddress(this, newHost)
        assert(EnvUtils.didUserSetTestHostAddress(applicationContext))
        Log.i("UIAutomatorTestSettings", "Environment host ${EnvUtils.getTestHostAddress(this)}")
    }

    private fun setABTestOverride() {
        val manager = ManagerFactory.getInstance().aBTestManager
        val abTests = manager.allABTests

        // The extra must be a HashMap; anything else ends the method without changes. Keys that
        // match no known A/B test are skipped, and each matching test is saved with the given
        // value as chosenCondition.
        val valuesMap = intent.getSerializableExtra("ab_test") as? HashMap<String, Int> ?: return

        for (abTest in valuesMap.entries) {
            val saveTest = abTests.firstOrNull { it.key == abTest.key }
            if (saveTest != null) {
                manager.saveOverride(saveTest.copy(chosenCondition = abTest.value))
            }
        }
    }
}
