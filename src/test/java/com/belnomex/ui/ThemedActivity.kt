package com.belnomex.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Test host: an activity in the design-system theme whose content is one empty FrameLayout.
 */
class ThemedActivity : AppCompatActivity() {
    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AngiUI)
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
    }
}
