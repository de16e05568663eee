/*
 * Shows a popup that lists up to four pros taken from the launching intent, each with a heart
 * control for adding it to favorites. createIntent packs the pros and the id into the intent. On
 * each resume the activity reads them back, stores the id as the most recently seen one through
 * the follow-up popup prefs DAO, and closes at once if there are no pros. It then fills one row
 * per pro and shows yes/no buttons only when there is exactly one pro. Favoriting a pro resets the
 * shared dismiss count, and closing without any favorite logs a skip event and increments that
 * count.
 */
package com.norrino.consumer.favoritepros.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.favoritepros.model.CheckToShowFupu;
import com.norrino.consumer.favoritepros.model.FavoriteProsManager;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.logging.EventLoggerImpl;

import java.util.List;

public class FollowUpPopupActivity extends SMBaseActivity implements CheckToShowFupu {

    /**
     * Intent extra keys shared by createIntent and onResume, so both must use these same fields.
     */
    private static String PROS_EXTRA = "PROS_EXTRA";
    private static String SROID_EXTRA = "SROID_EXTRA";

    private List<ServiceProvider> mPros;
    private long mSrOid;
    /**
     * Set only on the multi-pro path when a heart is favorited, and read by the close button to
     * decide whether the close counts as a skip.
     */
    private boolean mHasFavoritedAPro;
    /**
     * Kept so the favorite callback can relabel the close button to "Done" after a favorite.
     */
    private TextView mCloseButton;

    /**
     * The list is wrapped in ProsExtra so it travels as one extra, which onResume reads back with
     * getSerializableExtra and getPros; the spId argument is stored under SROID_EXTRA.
     */
    static public Intent createIntent(
            Context context,
            List<ServiceProvider> pros,
            long spId) {
        return new Intent(context, FollowUpPopupActivity.class)
                .putExtra(PROS_EXTRA, new ProsExtra(pros))
                .putExtra(SROID_EXTRA, spId);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_follow_up_popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCloseButton = (TextView) findViewById(R.id.close_button);
        // The page view is logged only when the base class's hasAlreadyBeenCreated reports false.
        if(!hasAlreadyBeenCreated()) {
            EventLoggerImpl.getInstance().onPageView("Favorite Pros-Follow Up Pop");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so every resume rebinds all rows from the intent.
        mPros = ((ProsExtra) getIntent().getSerializableExtra(PROS_EXTRA)).getPros();
        // Falls back to -1 when the extra is absent, and that -1 is then stored as the most
        // recently seen id.
        mSrOid = getIntent().getLongExtra(SROID_EXTRA, -1);
        // Save latest SR seen in FUPU here
        ManagerFactory.Companion.getInstance().getFollowUpPopupPrefsDao().setMostRecentlySeenSr(mSrOid);

        // The prefs write above has already happened, so an empty popup still records the id
        // before it finishes; the return stops any row binding.
        if(mPros == null || mPros.size() == 0) {
            finish();
            return;
        }

        // Each size check turns on one more row and divider; for example, with three pros rows 1
        // to 3 are bound, while row 4 and divider 4 keep whatever visibility the layout gives
        // them. The title is reworded only when there are two or more pros.
        if(mPros.size() >= 1) {
            bindProView(mPros.get(0), R.id.pro_1, R.id.divider_1);
        }

        if(mPros.size() >= 2) {
            ((TextView) findViewById(R.id.tv_title)).setText("Add\u00a0these\u00a0pros to your\u00a0favorites");
            bindProView(mPros.get(1), R.id.pro_2, R.id.divider_2);
        }

        if(mPros.size() >= 3) {
            bindProView(mPros.get(2), R.id.pro_3, R.id.divider_3);
        }

        if(mPros.size() >= 4) {
            bindProView(mPros.get(3), R.id.pro_4, R.id.divider_4);
        }

        // Hide phone numbers of pros included in this pop up
        findViewById(R.id.pro_1).findViewById(R.id.tv_phone_number).setVisibility(View.GONE);
        // All four phone fields are hidden whatever the list size, including in rows that stay
        // unbound.
        findViewById(R.id.pro_2).findViewById(R.id.tv_phone_number).setVisibility(View.GONE);
        findViewById(R.id.pro_3).findViewById(R.id.tv_phone_number).setVisibility(View.GONE);
        findViewById(R.id.pro_4).findViewById(R.id.tv_phone_number).setVisibility(View.GONE);

        // With one pro, the yes/no row is shown and wired to favorite that pro; otherwise the row
        // is hidden and the null pro is never used.
        setUpYesNoButtonRow(mPros.size() == 1, mPros.size() == 1 ? mPros.get(0) : null);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Log "Follow-Up Pop-Up Skipped" event only if the user has not at any point favorited a Pro
                if(!mHasFavoritedAPro) {
                    EventLoggerImpl.getInstance().event("Follow-Up Pop-Up Skipped");
                    // Only a skip with no favorite adds to the dismiss count; the favorite
                    // callback resets it to its starting state.
                    ManagerFactory.Companion.getInstance().getFollowUpPopupPrefsDao().incrementDismissCount();
                }

                finish();
            }
        });
    }

    @Override
    public boolean shouldShowFupu() {
        // Answers the CheckToShowFupu check with false while this popup is the current screen.
        return false;
    }

    /**
     * pro must be non-null whenever shouldShowYesAndNoButtons is true. "Yes" asks
     * FavoriteProsManager to favorite in the background and closes without waiting for the result.
     * "No" just closes and leaves the dismiss count untouched.
     */
    private void setUpYesNoButtonRow(boolean shouldShowYesAndNoButtons, final ServiceProvider pro) {
        findViewById(R.id.yes_no_button_row).setVisibility(shouldShowYesAndNoButtons ? View.VISIBLE : View.GONE);
        if(shouldShowYesAndNoButtons) {
            findViewById(R.id.tv_yes_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FavoriteProsManager.getInstance().favoriteProInBackground(pro.getId(), null, false);
                    finish();
                }
            });
            findViewById(R.id.tv_no_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Makes the row and its divider visible and fills the name, the star rating and the formatted
     * rating from getCompositeRating. The count text comes from a plurals resource keyed on
     * getRatingCount, so a count of 1 and a count of 5 can pick different wordings.
     */
    private void bindProView(ServiceProvider pro, int proViewResId, int dividerResId) {
        findViewById(proViewResId).setVisibility(View.VISIBLE);
        findViewById(dividerResId).setVisibility(View.VISIBLE);

        View proView = findViewById(proViewResId);
        ((TextView) proView.findViewById(R.id.tv_service_provider_name)).setText(pro.getCompanyName());
        ((RatingBar) proView.findViewById(R.id.rb_service_provider_rating)).setRating((float) pro.getCompositeRating());
        ((TextView) proView.findViewById(R.id.tv_service_provider_points)).setText(ProUtility.RATING_FORMAT.format(pro.getCompositeRating()));
        ((TextView) proView.findViewById(R.id.tv_total_ratings_right)).setText(getResources().getQuantityString(R.plurals.verified_ratings, pro.getRatingCount(), pro.getRatingCount()));

        FavoriteProHeartView heartView = (FavoriteProHeartView) proView.findViewById(R.id.favorite_pro_heart_view);
        heartView.initialize(pro.getId(), pro.getCompanyName(), null, false, false);
        heartView.setCallbacks(new FavoriteProHeartView.Callbacks() {
            @Override
            public void onFavorited(Long proId) {
                // Any favorite from a heart resets the dismiss count. A single-pro popup then
                // closes straight away, while a multi-pro popup stays open, sets mHasFavoritedAPro
                // and relabels the close button.
                ManagerFactory.Companion.getInstance().getFollowUpPopupPrefsDao().resetDismissCount();
                if(mPros.size() == 1) {
                    finish();
                }
                else {
                    mHasFavoritedAPro = true;
                    mCloseButton.setText("Done");
                }
            }

            @Override
            public void onUnfavorited(Long proId) {

            }
        });
    }
}
