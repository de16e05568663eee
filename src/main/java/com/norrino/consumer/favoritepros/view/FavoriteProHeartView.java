package com.norrino.consumer.favoritepros.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.model.FavoriteProsManager;
import com.norrino.consumer.favoritepros.model.FavoriteProsManagerObserver;
import com.norrino.consumer.favoritepros.model.FavoritedState;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.utility.ToastExt;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays the favorite/unfavorite heart for service provider.
 * A click on the heart will perform the favorite/unfavorite,
 * show a spinner while it happens,  and
 * update the heart to represent the new state when finished.
 * To use the view, call initialize with favorite information for that service provider.
 *
 */
public class FavoriteProHeartView extends RelativeLayout implements View.OnClickListener, FavoriteProsManagerObserver {


    // First dialog after favorite a pro
    private boolean showFirstFavoriteProDialog = true;
    /**
     * Keeps the caller's setting so the dialog flag can be set again after each successful
     * favorite.
     */
    private boolean enableFirstFavoriteProDialog;

    // Showing/not showing confirmation and undo
    private boolean showConfirmAndUndoUnfavorite;

    // Service Provider
    private long spId;

    // Wrapper view layout file
    private ImageView smallHeartImageView;
    private ProgressBar smallProgressSpinner;
    private ImageView largeHeartImageView;
    private ProgressBar largeProgressSpinner;
    private ImageView hugeHeartImageView;
    private ProgressBar hugeProgressSpinner;
    /**
     * Set once from the styled attribute in the two-argument constructor. Only the image and
     * spinner pair for this size are ever updated.
     */
    private int heartSize = SMALL_HEART;
    
    private static final int SMALL_HEART = 0;
    private static final int LARGE_HEART = 1;
    private static final int HUGE_HEART = 2;
    

    // Current State
    private boolean isFavorited;
    /**
     * Starts true so the spinner shows until initialize reads the cached state.
     */
    private boolean isLoading = true;

    //Callbacks
    private Callbacks callbacks;
    
    // pass through variables used for FavoritePro request
    private String companyName;
    /**
     * Sent with a favorite request. An unfavorite sends null in its place.
     */
    private Long srOid;

    //Confirm and Undo view for snackbar
    private Activity activity;

    public FavoriteProHeartView(Context context) {
        this(context, null);
    }

    /**
     * Delegating first inflates the layout before the size attribute is read. updateView runs only
     * later, so reading the size afterwards is enough.
     */
    public FavoriteProHeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        // grab and store the custom attribute
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.FavoriteProHeartView,
                0, 0);
        try {
            // Index 0 is the first attribute of the FavoriteProHeartView styleable. A value other
            // than 0, 1 or 2 makes updateView change no view at all.
            heartSize = array.getInt(0, SMALL_HEART);
        } finally {
            // The typed array must be recycled even if reading the attribute throws.
            array.recycle();
        }
    }

    public FavoriteProHeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView();
    }
    private void inflateView() {

        // main wrapper view
        inflate(getContext(), R.layout.view_favorite_heart, this);

        smallHeartImageView = (ImageView) findViewById(R.id.iv_favorite_heart_small);
        smallProgressSpinner = (ProgressBar) findViewById(R.id.pb_favorite_heart_small);
        largeHeartImageView = (ImageView) findViewById(R.id.iv_favorite_heart_large);
        largeProgressSpinner = (ProgressBar) findViewById(R.id.pb_favorite_heart_large);
        hugeHeartImageView = (ImageView) findViewById(R.id.iv_favorite_heart_huge);
        hugeProgressSpinner = (ProgressBar) findViewById(R.id.pb_favorite_heart_huge);
    }

    /**
     * Initializes the view.
     *
     * @param spId                          the id of the service provider
     * @param companyName                   the company name of the service provider
     * @param srOid                         passed along with the favorite request
     * @param enableFirstFavoriteProDialog  whether the first favorite pro dialog may be shown
     * @param showConfirmAndUndoUnfavorite  whether to display an undo button after unfavorite
     */
    public void initialize(long spId, String companyName, Long srOid, boolean enableFirstFavoriteProDialog, boolean showConfirmAndUndoUnfavorite) {
        this.spId = spId;
        this.companyName = companyName;
        this.srOid = srOid;
        this.enableFirstFavoriteProDialog = enableFirstFavoriteProDialog;
        this.showConfirmAndUndoUnfavorite = showConfirmAndUndoUnfavorite;

        // Each call to initialize re-enables the first-favorite dialog according to the caller's
        // setting.
        showFirstFavoriteProDialog = enableFirstFavoriteProDialog;

        // Attach listeners
        FavoriteProsManager.getInstance().registerObserver(this);


        // Set initial State
        isFavorited = (FavoriteProsManager.getInstance().isSpFavorited(this.spId) == FavoritedState.YES);
        isLoading = false;
        updateView();

        // Attach onClickListener
        setOnClickListener(this);
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
        updateView();
    }

    public void setIsLoading(boolean isLoading) {
        // Skips the redraw when the loading state does not change.
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading;
            updateView();
        }
    }

    /**
     * Update the views
     */



    private void updateView() {


        if(heartSize==SMALL_HEART){
        	smallHeartImageView.setImageResource(isFavorited ?
                    R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        	smallProgressSpinner.setVisibility(isLoading ? VISIBLE : GONE);
        	smallHeartImageView.setVisibility(isLoading ? GONE : VISIBLE);

        	
        }else if(heartSize==LARGE_HEART){
        	
        	largeHeartImageView.setImageResource(isFavorited ?
                    R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        	largeProgressSpinner.setVisibility(isLoading ? VISIBLE : GONE);
        	largeHeartImageView.setVisibility(isLoading ? GONE : VISIBLE);
        }else if(heartSize==HUGE_HEART){
        	hugeHeartImageView.setImageResource(isFavorited ?
                    R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        	hugeProgressSpinner.setVisibility(isLoading ? VISIBLE : GONE);
        	hugeHeartImageView.setVisibility(isLoading ? GONE : VISIBLE);
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only in the layout editor: seeds the manager with one sample mapping so the preview has
        // data to draw.
        if (isInEditMode()) {
            FavoriteProsManager.init(getContext());
            HashMap<Long, Long> map = new HashMap<Long, Long>();
            map.put(13591L, 35891L);
            FavoriteProsManager.getInstance().cacheMappings(map);
            setIsLoading(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister listeners
        FavoriteProsManager.getInstance().unregisterObserver(this);
    }


    // Click handling

    @Override
    public void onClick(View v) {

        // Reads the manager's state rather than isFavorited, so a tap toggles whatever state the
        // manager currently holds.
        if (FavoriteProsManager.getInstance().isSpFavorited(spId)==FavoritedState.YES) {
            setIsLoading(true);
            // An unfavorite request passes null for srOid. Only a favorite request carries it.
            FavoriteProsManager.getInstance().toggleFavoriteStateForProInBackground(spId, null, showConfirmAndUndoUnfavorite);

        } else if (ManagerFactory.getInstance().getAuthenticationRepository().isLoggedIn()) {
            setIsLoading(true);
            FavoriteProsManager.getInstance().toggleFavoriteStateForProInBackground(spId, srOid, showConfirmAndUndoUnfavorite);

        } else {
            // Leaves the loading flag clear, so the heart stays on screen while the sign-in
            // dialog shows and a later tap still shows the spinner.
            isLoading=false;
            FavoriteProsUiHelper.showLogInOrSignUpDialog(getContext(),activity);
        }
    }



    // onXX callbacks


    @Override
    public void onServiceProviderFavorited(boolean succeeded, RuntimeException exception, Long spId, boolean showUndo) {
        // Every heart view is an observer, so callbacks for other providers are ignored here.
        if (spId == this.spId) {

            // Update State
            if (succeeded) {
                isFavorited = true;
                isLoading = false;
                updateView();

                //show "first to favorite" dialog if appropriate
                if (showUndo && !FirstFavoriteProManager.getInstance().hasSavedAFavorite(getContext())) {
                    showFirstFavoriteProDialog();
                    FirstFavoriteProManager.getInstance().setHasSavedAFavorite(getContext(), true);
                }
                // Re-enables the flag that the undo action clears, so only the favorite that
                // follows an undo skips the dialog.
                showFirstFavoriteProDialog = enableFirstFavoriteProDialog;


                // Update callbacks
                if (callbacks != null) {
                    callbacks.onFavorited(spId);
                }

            } else {
                isLoading = false;
                updateView();
                ToastExt.makeTextDecorated(getContext(), R.string.favorite_error_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any exception while building or showing the dialog is swallowed, so the favorite result
     * still stands.
     */
    private void showFirstFavoriteProDialog() {
        if (showFirstFavoriteProDialog) {
            try {
                new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                        .setCancelable(true)
                        .setTitle(R.string.your_first_favorite_pro_dialog_title)
                        .setMessage(Html.fromHtml(getContext().getString(R.string.your_first_favorite_pro_dialog_message)))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {

                                dialog.dismiss();

                            }
                        })
                        .create()
                        .show();
            } catch (Exception e) {
                // don't crash on possible NPEs that happen with dialog
            }
        }

    }

    @Override
    public void onServiceProviderUnFavorited(boolean succeeded, RuntimeException exception, Long spId, boolean showUndo) {
        if (spId == this.spId) {

            // Update state
            if (succeeded) {
                isFavorited = false;
                isLoading = false;
                updateView();

                //show undo snackbar if appropriate
                if (showConfirmAndUndoUnfavorite && showUndo) {
                    if (activity==null) {
                        // Falls back to the view's context, which must then be an Activity or this
                        // cast throws.
                        activity = (Activity) getContext();
                    }
                    FavoriteProsUiHelper.showUndoSnackbar(activity, new UndoSnackbarActionOnClickListener(spId, srOid));
                }

                // Update callbacks
                if (callbacks != null) {
                    callbacks.onUnfavorited(spId);
                }

            } else {
                isLoading = false;
                updateView();
                ToastExt.makeTextDecorated(getContext(), R.string.unfavorite_error_toast, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onFavoriteProLoadError(RuntimeException exception) {

    }

    @Override
    public void onFavoriteProsListChanged(List<FavoritePro> favoritePros) {

    }

    @Override
    public void onFavoriteProMapLoadError(RuntimeException e) {

    }

    @Override
    public void onFavoriteProMappingChanged(Map<Long, Long> fpMapping) {

    }

    /**
     * Undo favorites the provider again with the spId and srOid captured when it was unfavorited.
     */
    private class UndoSnackbarActionOnClickListener implements View.OnClickListener {
        private final Long spId;
        private final Long srOid;


        public UndoSnackbarActionOnClickListener(final Long spId, final Long srOid) {
            this.spId = spId;
            this.srOid = srOid;
        }

        @Override
        public void onClick(View v) {
            // Cleared before the request so the resulting favorite callback does not show the
            // first-favorite dialog. The success handler enables it again afterwards.
            showFirstFavoriteProDialog = false;
            FavoriteProsManager.getInstance().favoriteProInBackground(spId, srOid, true);
        }
    }

    //setters
    public void setActivity(Activity activity) {
        // Used for the sign-in dialog and the undo snackbar. When unset, the undo snackbar falls
        // back to the view's context.
        this.activity = activity;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }


    public Callbacks getCallbacks() {
        return callbacks;
    }


    /**
     * Called only on a successful change for this view's provider.
     */
    public interface Callbacks {

        /**
         * Called when the service provider was favorited successfully.
         *
         * @param spId the id of the service provider
         */
        public void onFavorited(Long spId);

        /**
         * Called when the service provider was unfavorited successfully.
         *
         * @param spId the id of the service provider
         */
        public void onUnfavorited(Long spId);

    }



}
