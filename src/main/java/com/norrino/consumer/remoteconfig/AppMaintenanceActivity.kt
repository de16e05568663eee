package com.norrino.consumer.remoteconfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrino.consumer.R

/**
 * Covers the app while the remote maintenance flag is on; MaintenanceModeCallBacks finishes it
 * when the flag turns off.
 */
class AppMaintenanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_maintenance)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.app_maintenance_fragment_container, AppMaintenanceFragment.newInstance())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AppMaintenanceActivity::class.java)
    }
}
