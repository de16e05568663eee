/*
 * Presents the yes or no choice for instant connect, forwards taps to the presenter, and opens
 * whichever screen the presenter picks. onCreate reads the request and header text from the
 * launching intent and builds the presenter. onStartTimer posts a timeout runnable that calls
 * onUserTimedOut when the presenter's deadline passes. onPause removes it, and onResume asks the
 * presenter to post it again with the time still left. Back presses are ignored, so the screen is
 * left only through the presenter's navigation.
 */
package com.norrino.consumer.ic.view.optin;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.ic.view.factory.IcViewPresenterFactory;
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.ErrorDialogUtility;
import com.norrino.library.session.SessionManager;

public class IcOptInActivity extends SMBaseActivity implements IcOptInView {

    /**
     * These keys are shared by createIntent and onCreate. Changing one side breaks the other.
     */
    private static final String SR_EXTRA = "SR";
    private static final String HEADER_EXTRA = "HEADER";

    IcOptInViewPresenter presenter;
    private ServiceRequest serviceRequest;
    private CheckableConstraintLayout yesCheckableLayout;
    private CheckableConstraintLayout noCheckableLayout;

    /**
     * Created on the main thread during construction, so timeouts run on the main looper.
     */
    private Handler timeoutHandler = new Handler();
    private Runnable timeoutRunnable;


    public static Intent createIntent(Context context, ServiceRequest sr, String header) {
        return new Intent(context, IcOptInActivity.class)
                .putExtra(SR_EXTRA, sr)
                .putExtra(HEADER_EXTRA, header);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_ic_opt_in_bd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the presenter is built, because the factory receives this request.
        serviceRequest = (ServiceRequest) getIntent().getSerializableExtra(SR_EXTRA);
        TextView header = findViewById(R.id.tv_ic_opt_in_header);
        header.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sharpsans_bold));
        header.setLineSpacing(0, ResourcesCompat.getFloat(getResources(), R.dimen.sharpsans_line_multiplier));
        // Both layouts must be found before the bind methods attach listeners to them.
        yesCheckableLayout = findViewById(R.id.container_ic_yes_button);
        noCheckableLayout = findViewById(R.id.container_ic_no_button);

        bindYesLayout();
        bindNoLayout();

        String headerText = getIntent().getStringExtra(HEADER_EXTRA);
        ((TextView) findViewById(R.id.fixed_price_opt_in_header)).setText(headerText);

        SessionManager.getInstance().getSessionId();
        // The presenter gets this screen, the request and the current session id.
        presenter = IcViewPresenterFactory.Holder.getInstance().createIcOptInViewPresenter(this, serviceRequest, SessionManager.getInstance().getSessionId());
        presenter.onViewCreated();

        // Assigned in onCreate, which runs before onResume, so timeoutRunnable is set before
        // startTimer makes onStartTimer post it.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears any other posted copy before reporting the timeout.
                stopTimer();
                presenter.onUserTimedOut();
            }
        };


    }

    @Override
    public void onStartTimer(long finalTime) {
        // The delay is the time left until the presenter's deadline, not the full limit.
        timeoutHandler.postDelayed(timeoutRunnable, finalTime);
    }


    private void stopTimer() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    private void bindYesLayout() {
        yesCheckableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Marks the chosen option and shows the loading dialog before the presenter starts
                // its server call.
                yesCheckableLayout.setChecked(true);
                showLoadingDialog();
                presenter.onUserClickedYes();
            }
        });
    }

    private void bindNoLayout() {
        noCheckableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Same sequence as the yes button, but it leads to the presenter's decline path.
                noCheckableLayout.setChecked(true);
                showLoadingDialog();
                presenter.onUserClickedNo();
            }
        });
    }

    @Override
    public void navigateToInstantConnectInterstitial() {
        Intent icIntent = IcInterstitialActivity.createIntent(getContext(), serviceRequest);

        startActivity(icIntent);
        // Slides the new screen in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public void navigateToMarketMatch() {
        Intent intent = MatchedResultsActivity.createIntent(this, serviceRequest, true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(R.string.loading);
    }

    @Override
    public void showNetworkErrorDialogForClickedYes() {
        // The loading dialog is dismissed before the error dialog is shown. Retry repeats the
        // whole yes action in the presenter.
        dismissLoadingDialog();
        ErrorDialogUtility.showNetworkError(this, null, () -> {
            presenter.onUserClickedYes();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callback stops the timeout from firing while the screen is hidden. The
        // deadline itself stays in the presenter.
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter to post the timeout again with the time still left.
        presenter.startTimer();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's view and subscriptions before the activity is torn down.
        presenter.onViewDestroyed();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Disable BackButton
    }
}
