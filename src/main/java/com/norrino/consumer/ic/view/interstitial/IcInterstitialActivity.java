/*
 * Shows a waiting screen while an instant connection is attempted. It drives a presenter and
 * reacts to the stages it reports. Once onIcStarted is called, a runnable posted to a handler asks
 * the presenter for status every 5000 ms, until a completed or failed callback sets
 * icStatusCheckComplete. setIcStatus only stores the latest status result. onResume re-reads that
 * stored status, so a terminal state that arrived while the screen was hidden still leads to the
 * matched results screen. onIcCallingConsumer swaps the progress text for a card that describes
 * the pro.
 */
package com.norrino.consumer.ic.view.interstitial;

import kotlin.Unit;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.ic.view.factory.IcViewPresenterFactory;
import com.norrino.consumer.submitpath.interstitial.InterstitialActivity;
import com.norrino.consumer.submitpath.interstitial.custom.InterstitialProgressView;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity;
import com.norrino.consumer.utility.ErrorDialogUtility;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;

public class IcInterstitialActivity extends InterstitialActivity implements IcInterstitialView {

    /**
     * Value put under FAILED_TYPE_EXTRA when the failure path opens the matched results screen.
     */
    public static String FAILED_IC = "failed_ic";

    IcInterstitialViewPresenter presenter;
    /**
     * Set only by stopCheckingIcStatus and never cleared. A later onIcStarted in this instance
     * would post one runnable that finds it true and stops.
     */
    private boolean icStatusCheckComplete;
    /**
     * Null until the first setIcStatus call. While it is null, onResume does no routing.
     */
    private InstantConnectGetStatusResult icGetStatusResult;
    private DirectoryPro mPro;
    private LinearLayout icProgressLayoutText;
    private LinearLayout icProgressLayoutPro;

    public static Intent createIntent(Context context, ServiceRequest sr) {
        return new Intent(context, IcInterstitialActivity.class)
                .putExtra("SERVICE_REQUEST_EXTRA", sr);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_ic_interstitial;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the inherited progress title with the instant connect text, after
        // super.onCreate has run.
        progressTitleText = getResources().getString(R.string.ic_progress_title);
        // The presenter must exist before onViewCreated, onProgressShown and onDestroy, because
        // each of them dereferences it.
        presenter = IcViewPresenterFactory.Holder.getInstance().createIcInterstitialViewPresenter(this, this, sr);
        presenter.onViewCreated();

        progressView.setType(InterstitialProgressView.IC, false);

        // Both layouts must be looked up here, before onIcCallingConsumer toggles their
        // visibility.
        icProgressLayoutText = findViewById(R.id.ic_progress_layout_text);
        icProgressLayoutPro = findViewById(R.id.ic_progress_layout_pro);

    }

    @Override
    protected void onProgressShown() {
        presenter.onProgressShown();
    }

    @Override
    public void onIcStarted() {
        // Posted rather than run directly, so the first status request happens on a later pass of
        // the handler's looper. Each later request comes 5000 ms after the one before.
        checkIcStatusHandler.post(checkIcStatusRunnable);
    }

    private void stopCheckingIcStatus() {
        // Polling stops through this flag or on destroy. A callback that is already posted still runs once,
        // sees the flag and does not reschedule.
        icStatusCheckComplete = true;
    }

    @Override
    public void setIcStatus(InstantConnectGetStatusResult icGetStatusResult) {
        // Stored only. Routing on this result happens in onResume.
        this.icGetStatusResult = icGetStatusResult;

    }

    @Override
    public void showNetworkErrorDialog() {
        // The retry issues one status request. The Kotlin function type needs Unit.INSTANCE as its
        // return value.
        ErrorDialogUtility.showNetworkError(this, null, () -> {
            presenter.getIcStatus();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onIcCallingConsumer(DirectoryPro pro) {
        progressView.stopCountdown();

        ((TextView) findViewById(R.id.tv_company_name)).setText(pro.getCompanyName());
        // The phone, rating and count views may not be in the layout. Without tv_phone_number, the
        // card shows only the company name.
        if (findViewById(R.id.tv_phone_number) != null) {
            ((TextView) findViewById(R.id.tv_phone_number)).setText(ProUtility.getPhoneNumber(pro));
            // The composite rating is a double narrowed for RatingBar. For example, 4.5 becomes
            // 4.5f, and that value also feeds the formatted points text.
            Float rating = Double.valueOf(pro.getCompositeRating()).floatValue();
            ((RatingBar) findViewById(R.id.rb_rating)).setRating(rating);
            ((TextView) findViewById(R.id.tv_service_provider_points)).setText(ProUtility.formatRating(rating) + " | ");
            ((TextView) findViewById(R.id.tv_total_ratings)).setText(getResources().getQuantityString(R.plurals.verified_ratings, pro.getRatingCount(), pro.getRatingCount()));
            // With zero ratings, the rating row is hidden and a no-ratings label is shown instead.
            // The plural text set above stays hidden.
            if (pro.getRatingCount() == 0) {
                findViewById(R.id.rating_info).setVisibility(View.GONE);
                findViewById(R.id.tv_no_ratings).setVisibility(View.VISIBLE);
            }
        }
        mPro = pro;
        // Swaps the progress text for the pro card.
        icProgressLayoutText.setVisibility(View.GONE);
        icProgressLayoutPro.setVisibility(View.VISIBLE);

    }

    @Override
    public void onIcCallingPros() {
        // Moves the progress view to step index 1.
        progressView.proceedToStep(1);
    }

    @Override
    public void onIcCompleted(ServiceRequest sr) {
        // The flag is set first, so a runnable that is already posted does not schedule another
        // status request.
        stopCheckingIcStatus();
        Intent intent = MatchedResultsActivity.createIntent(this, sr, true);

        // Builds a new back stack from the results screen's declared parents and starts it, so
        // this interstitial is not returned to.
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .startActivities();
    }

    @Override
    public void onIcFailed() {
        stopCheckingIcStatus();
        // Navigates only while the inherited activityIsActive flag is true. A failure reported
        // while inactive can be routed again by onResume from the stored NoSpAccepts status.
        if (activityIsActive) {
            Intent intent = MatchedResultsActivity.createIntent(this, sr, true);
            intent.putExtra("FAILED_TYPE_EXTRA", FAILED_IC);
            startActivity(intent);
        }
    }

    /**
     * Created during construction on the main thread, so it posts to the main looper.
     */
    Handler checkIcStatusHandler = new Handler();
    Runnable checkIcStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (!icStatusCheckComplete) {
                presenter.getIcStatus();
                // Reschedules itself. The chain ends once icStatusCheckComplete is true or on destroy.
                checkIcStatusHandler.postDelayed(this, 5000);
            }
        }
    };

    @Override
    public void onCountdownCompleted() {

    }


    @Override
    public void onResume() {
        super.onResume();

        if (icGetStatusResult != null) {
            String callStatus = icGetStatusResult.getCallStatus();

            // Completed, EitherCompleted and UnableToConnect all go to the success path, and
            // NoSpAccepts goes to the failure path. Any other status, such as a call still in
            // progress, leaves the screen waiting for polling.
            if (callStatus.equals("Completed") || callStatus.equals("EitherCompleted") || callStatus.equals("UnableToConnect")) {
                onIcCompleted(sr);
            } else if (callStatus.equals("NoSpAccepts")) {
                onIcFailed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling and releases the presenter before the activity itself is torn down.
        checkIcStatusHandler.removeCallbacks(checkIcStatusRunnable);
        // Released before super.onDestroy, so the presenter lets go of this view while the
        // activity is still intact.
        presenter.onViewDestroyed();
        super.onDestroy();
    }


}
