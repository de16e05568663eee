/*
 * Test settings screen that shows the current session's text, id and expiration, with buttons to
 * create a new session, expire the current one or force it into the database. It implements
 * SessionInfoView, so the injected presenter pushes session data into the text views and reports
 * results as toasts. onCreate binds the views and wires the buttons to presenter calls. It then
 * hands itself to the presenter. The presenter's observer registration follows onResume and
 * onPause, which attach and detach it.
 */
package com.norrino.consumer.testsettings.session

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivitySessionInfoBinding
import com.norrino.consumer.utility.ToastExt
import com.norrino.library.session.Session
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * Activity that displays information about the current session within the application.
 */
@AndroidEntryPoint
class SessionInfoActivity : Hilt_SessionInfoActivity(BottomNavigationView2020.State.NO_SELECTION), SessionInfoView {

    /**
     * Hilt fills this in during super.onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var presenter: SessionInfoPresenter

    private lateinit var sessionIdTV: TextView
    private lateinit var sessionExpiresTV: TextView
    private lateinit var sessionInfoTV: TextView

    private lateinit var createNewSessionButton: AppCompatButton
    private lateinit var expireCurrentSessionButton: AppCompatButton
    private lateinit var forceSessionToDBButton: AppCompatButton

    lateinit var binding: ActivitySessionInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to a root view that already exists, found by id, instead of inflating a new
        // layout.
        binding = ActivitySessionInfoBinding.bind(findViewById(R.id.activity_session_info_root))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sessionInfoTV = binding.sessionInfo
        sessionIdTV = binding.sessionId
        sessionExpiresTV = binding.sessionExpiration
        createNewSessionButton = binding.createNewSessionButton
        expireCurrentSessionButton = binding.expireCurrentSessionButton
        forceSessionToDBButton = binding.forceSessionWriteButton


        createNewSessionButton.setOnClickListener { presenter.createSession() }
        expireCurrentSessionButton.setOnClickListener { presenter.expireSession() }
        forceSessionToDBButton.setOnClickListener { presenter.forceWriteToDB() }

        // Must come after the view fields are assigned, because setView calls
        // populateSessionFields at once and writes to those TextViews.
        presenter.setView(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the presenter is attached as an observer only
        // between onResume and onPause.
        presenter.registerSessionManager()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterSessionManager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id comes from the Up arrow enabled in onCreate, and it acts like the back
        // button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun populateSessionFields(session: Session) {
        sessionInfoTV.text = session.toString()
        sessionIdTV.text = session.sessionId
        val expires = session.expirationTime
        // The value is passed to Date as milliseconds since the epoch. Zero or negative means the
        // session has no expiration, so 0L shows the no-expiration string.
        if (expires > 0L) {
            sessionExpiresTV.text = getString(R.string.session_info_session_expires, Date(expires).toString())
        } else {
            sessionExpiresTV.text = getString(R.string.session_info_session_no_expiration)
        }
    }

    override fun expireCurrentSession() {
        ToastExt.makeTextDecorated(this, "Session cleared", Toast.LENGTH_SHORT).show()
    }

    override fun writeSessionToDB() {
        ToastExt.makeTextDecorated(this, "Cannot force the default session to the database. Please create a new session", Toast.LENGTH_LONG).show()
    }

    override fun sessionCreateSuccess() {
        ToastExt.makeTextDecorated(this, "Session created", Toast.LENGTH_LONG).show()
    }

    override fun sessionCreateFailed(e: RuntimeException?) {
        // If e is null, the safe call yields null and the concatenation shows the text "null".
        ToastExt.makeTextDecorated(this, "Error creating session: " + e?.localizedMessage, Toast.LENGTH_LONG).show()
    }

    override fun sessionForceWriteSuccess() {
        ToastExt.makeTextDecorated(this, "Force write was a success", Toast.LENGTH_LONG).show()
    }

    override fun sessionForceWriteFailed(e: RuntimeException?) {
        ToastExt.makeTextDecorated(this, "Force write was a failure: " + e?.localizedMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns the layout id this activity's content uses, as its base class requires.
     */
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_session_info
    }
}
