/*
 * A screen that displays the session held by SessionManager: its text form, its id and its
 * expiration. Buttons create a new session, expire the current one, or force it to be written to
 * the database. Results of creating and force-writing come back through the SessionObserver
 * callbacks, which are registered only between onResume and onPause. Successful creation reloads
 * the displayed fields.
 */
package com.norrino.consumer.testsettings;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.utility.ToastExt;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.session.Session;
import com.norrino.library.session.SessionManager;
import com.norrino.library.session.SessionObserver;

import java.util.Date;

public class SessionInfoActivity extends SMBaseActivity implements SessionObserver {

    private TextView sessionInfoTV;

    private TextView sessionIdTV;

    private TextView sessionExpiresTV;



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_session_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar can be absent depending on the theme, so the up arrow is enabled only
        // when it exists.
        if(null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SessionManager.getInstance().getSessionId();
        Session currentSession = SessionManager.getInstance().getSession();
        this.sessionInfoTV = (TextView) findViewById(R.id.session_info);
        this.sessionIdTV = (TextView) findViewById(R.id.session_id);
        this.sessionExpiresTV = (TextView) findViewById(R.id.session_expiration);
        populateSessionFields(currentSession);
    }

    /**
     * currentSession must not be null. An expiration of 0 or less is shown as the no-expiration
     * default session; a positive value is read as epoch milliseconds by Date.
     */
    private void populateSessionFields(Session currentSession) {
        sessionInfoTV.setText(currentSession.toString());
        sessionIdTV.setText(currentSession.getSessionId());

        long expirationTime = currentSession.getExpirationTime();
        if(expirationTime > 0L) {
            sessionExpiresTV.setText("session expiration time: " + new Date(expirationTime).toString());
        } else {
            sessionExpiresTV.setText("the default session has no expiration");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so observer callbacks arrive only while this
        // screen is resumed.
        SessionManager.getInstance().registerObserver(this);
    }

    @Override
    protected void onPause() {
        SessionManager.getInstance().unregisterObserver(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button behaves like the back key; any other item goes to the
        // superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    public void createNewSession(View v) {
        // Stays 0 unless a user is logged in and has a positive cached entity id.
        long entityId = 0L;
        if(ManagerFactory.getInstance().getAuthenticationRepository().isLoggedIn()) {
            long maybeEntityId = ManagerFactory.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong();
            if(maybeEntityId > 0L) {
                // logged in consumer
                entityId = maybeEntityId;
            }
        }

        // Builds a session from a fixed test deep-link URI; success or failure arrives through
        // sessionCreateSuccess or sessionCreateFailed.
        SessionManager.getInstance().saveServerSessionFromDeepLink(
                Uri.parse("http://www.provider.example/test-settings?m=androidcoreapp"),
                entityId,
                null);
    }

    private void reloadSessionInfo() {
        Session currentSession = SessionManager.getInstance().getSession();
        populateSessionFields(currentSession);
    }


    /**
     * The stored id is removed from prefs with a synchronous commit before SessionManager cleans
     * up, then the fields are reloaded from whatever session the manager now holds.
     */
    public void expireCurrentSession(View v) {
        // remove it from local prefs.
        getSharedPreferences("APP_SESSION", 0)
                .edit()
                .remove("APP_SESSION_ID")
                .commit();

        // clear it from session manager
        SessionManager.getInstance().cleanUpSession();

        // show message
        ToastExt.makeTextDecorated(this, "Session cleared", Toast.LENGTH_SHORT).show();

        // do a refresh of info
        reloadSessionInfo();
    }

    public void writeSessionToDB(View v) {
        final Session sess = SessionManager.getInstance().getSession();
        // An expiration of exactly 0 marks the default session, which must not be forced to the
        // database.
        if(sess.getExpirationTime() == 0L) {
            ToastExt.makeTextDecorated(this,
                    "Cannot force the default session to the database. Please create a new session",
                    Toast.LENGTH_LONG)
                    .show();
        } else {
            // The outcome arrives through sessionForceWriteSuccess or sessionForceWriteFailed.
            SessionManager.getInstance().forceWriteSession();
        }

    }

    @Override
    public void sessionCreateSuccess() {
        ToastExt.makeTextDecorated(this, "Session created", Toast.LENGTH_LONG).show();
        // Refreshes the fields so the new id and expiration show up; the force-write callbacks do
        // not reload.
        reloadSessionInfo();
    }

    @Override
    public void sessionCreateFailed(RuntimeException e) {
        ToastExt.makeTextDecorated(this,
                "Error creating session: " + e.getLocalizedMessage(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void sessionForceWriteSuccess() {
        ToastExt.makeTextDecorated(this, "Force write was a success", Toast.LENGTH_LONG).show();
    }

    @Override
    public void sessionForceWriteFailed(RuntimeException e) {
        ToastExt.makeTextDecorated(this, "Force write was a failure: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
