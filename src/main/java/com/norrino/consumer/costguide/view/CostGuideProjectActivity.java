/*
 * Shows the cost guide for one task: a seven-bar chart, average, range, lowest and highest cost,
 * related tasks, a quote button and an Affirm prequalification card. Each onResume registers one
 * observer with the shared CostGuideManager and asks it for task costs and task details; the
 * observer callbacks store the responses, update the views and, once details arrive, start a
 * search for the related tasks that fills the list. The mode field (local or national) decides
 * which zip is sent and which cost block findBestCostData picks, and the zip comes from the
 * toolbar view model. When the quote button is tapped before the details hold the submit ids,
 * three loaded flags and needQuote delay the quote until costs, details and search have all
 * finished.
 */
package com.norrino.consumer.costguide.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.affirm.android.Affirm;
import com.norrino.consumer.R;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver;
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver;
import com.norrino.consumer.costguide.model.task.CostGuideTask;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.taskcost.SingleCostData;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.costguide.presenter.CostGuideProjectContract;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.extensions.ViewExtensionsKt;
import com.norrino.consumer.navigation.NavigationHelper;
import com.norrino.consumer.submitpath.UserSrSelection;
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel;
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelFactory;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;
import com.norrino.consumer.submitpath.toolbar.DrawerState;
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;
import com.norrino.consumer.utility.WebViewActivity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.UiUtility;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the related-task list's callbacks, the toolbar's callbacks for address and drawer
 * changes, and the view that the injected presenter drives for the Affirm prequalification card.
 */
public class CostGuideProjectActivity extends Hilt_CostGuideProjectActivity
        implements CostGuideProjectAdapter.Callbacks, ToolbarCallbacks, CostGuideProjectContract.View {
    /**
     * Used both as the intent extra key and as the saved-state key for the task id; a missing
     * value reads back as -1.
     */
    private static final String CG_TASK_ID = "CG_TASK_ID";
    /**
     * Set to true only by createDeepLinkIntent; read into isDeepLink to choose what the Up button
     * does.
     */
    static final String DEEP_LINK = "DEEP_LINK";
    static final String CATEGORY_URL_NAME = "CATEGORY_URL_NAME";
    static final String TASK_URL_NAME = "TASK_URL_NAME";

    private TextView mainTitle;
    private TextView costTextView;
    private TextView reportsCountTextView;
    private View localContainer;
    private View nationalContainer;
    private TextView nationalButtonTextView;
    private View nationalButtonHighlight;
    private TextView localButtonTextView;
    private View localButtonHighlight;
    private View bellCurveContainer;
    private View cardContentContainer;
    private View getLocationContainer;
    private TextView getLocationLink;
    private View loadingSpinner;
    private View errorTextView;
    private ImageView toolTipButton;
    private ScrollView scrollView;
    private TextView requestAQuoteButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView averageLabel;
    private ImageView averageChevronImageView;
    private TextView rangeLowTextView;
    private TextView rangeHighTextView;
    private TextView highestTextView;
    private TextView lowestTextView;
    private View bottomSectionRangeRow;
    private View bottomSectionHighestRow;
    private View bottomSectionLowestRow;
    private TextView bottomSectionEmptyTextView1;
    private TextView bottomSectionEmptyTextView2;
    private View noCostDash;
    private View bar1;
    private View bar2;
    private View bar3;
    private View bar4;
    private View bar5;
    private View bar6;
    private View bar7;
    private View bar1Blurred;
    private View bar2Blurred;
    private View bar3Blurred;
    private View bar4Blurred;
    private View bar5Blurred;
    private View bar6Blurred;
    private View bar7Blurred;
    private View affirmPrequalSeparator;
    private View affirmEmptyCard;
    private View affirmGetStarted;
    private View affirmPrequalCard;
    private TextView prequalTitle;

    private RecyclerView recyclerView;

    /**
     * Bundle key under which onSaveInstanceState stores taskCostResponse.
     */
    private String COST_RESPONSE = "COST_RESPONSE";
    /**
     * Latest cost response delivered by the manager; findBestCostData reads it each time the
     * screen is redrawn, so it must be replaced before showMainView runs.
     */
    private TaskCostResponse taskCostResponse;
    /**
     * Bundle key under which onSaveInstanceState stores taskDetailsResponse.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private String DETAILS_RESPONSE = "DETAILS_RESPONSE";
    /**
     * Latest details response; it supplies the submit category and task ids that a quote request
     * needs, the related task ids and the article text.
     */
    private CostGuideTaskDetailsResponse taskDetailsResponse;
    private boolean isDeepLink;

    /**
     * True while a quote tap is waiting for a reload to finish; tryQuote clears it once it
     * submits.
     */
    private boolean needQuote;

    /**
     * The three loaded flags are each set by one observer callback and are all cleared together,
     * both before a quote reload and after tryQuote submits.
     */
    private boolean taskCostsLoaded;
    private boolean taskDetailsLoaded;
    private boolean taskSearchLoaded;

    /**
     * Task whose costs and details are requested; -1 when the intent carried no id.
     */
    private int cgTaskId;

    private enum MODE {NATIONAL, LOCAL}

    /**
     * Starts in local mode, so the first load sends the zip code and prefers local or regional
     * cost data.
     */
    private MODE mode = MODE.LOCAL;

    private CostGuideManagerObserver costGuideManagerObserver;
    /**
     * Zip for local costs, read from the toolbar view model in onCreate and in onDrawerClosed; a
     * 400 cost failure that the user did not submit sets it to null, which leads to the
     * enter-location prompt.
     */
    private String zipCode;

    /**
     * Joins related task ids into the single string passed to the task search.
     */
    private String SEPARATOR = ",";

    /**
     * Set when a bar animation starts and cleared only when the highlighted bar's final pulse
     * ends, so repeated showMainView calls during that time do not restart the animation.
     */
    private boolean isAnimating;

    /**
     * When true, a 400 cost failure only resets this flag and keeps the zip code; every successful
     * cost load sets it back to false.
     */
    private boolean userSubmittedLoad;
    /**
     * Keeps the page view from being logged more than once per activity instance, even though
     * details reload on every resume.
     */
    private boolean loggedPage;
    private Toolbar toolbar;
    /**
     * Holds the consumer address the toolbar shows; its zip is the one used for local cost
     * requests.
     */
    private HugeFixedPriceViewModel toolbarViewModel;
    /**
     * Injected; onCreate calls initAffirm and each onResume calls onViewCreated with this
     * activity.
     */
    @Inject
    public CostGuideProjectContract.Presenter presenter;

    /**
     * Starts with no bottom navigation item selected; onCreate then selects the MORE item.
     */
    public CostGuideProjectActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    /**
     * Only passes the new address to the toolbar; costs are reloaded later, in onDrawerClosed.
     */
    @Override
    public void onAddressChanged(ConsumerAddress consumerAddress, boolean addressValid, boolean hasDrawerStateChanged) {
        toolbar.onAddressUpdated(consumerAddress, addressValid, hasDrawerStateChanged);
    }

    /**
     * A null id leaves the extra out, so onCreate reads -1 for the task id.
     */
    public static Intent createIntent(Context context, Integer cgTaskId) {
        Intent intent = new Intent(context, CostGuideProjectActivity.class);
        if (cgTaskId != null) {
            intent.putExtra(CG_TASK_ID, cgTaskId);
        }
        return intent;
    }

    /**
     * Builds on createIntent and adds the two URL names plus the deep-link flag that changes Up
     * navigation.
     */
    public static Intent createDeepLinkIntent(Context context, Integer cgTaskId, String categoryUrlName, String taskUrlName) {
        return createIntent(context, cgTaskId)
                .putExtra(CATEGORY_URL_NAME, categoryUrlName)
                .putExtra(TASK_URL_NAME, taskUrlName)
                .putExtra(DEEP_LINK, true);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cost_guide_project;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent values are read first; a saved state then replaces the task id and restores both
        // responses.
        cgTaskId = getIntent().getIntExtra(CG_TASK_ID, -1);
        isDeepLink = getIntent().getBooleanExtra(DEEP_LINK, false);

        if (savedInstanceState != null) {
            cgTaskId = savedInstanceState.getInt(CG_TASK_ID, -1);
            taskCostResponse = (TaskCostResponse) savedInstanceState.getSerializable(COST_RESPONSE);
            taskDetailsResponse = (CostGuideTaskDetailsResponse) savedInstanceState.getSerializable(DETAILS_RESPONSE);
        }

        loadingSpinner = findViewById(R.id.loading_spinner);
        errorTextView = findViewById(R.id.tv_error);

        mainTitle = findViewById(R.id.cost_guide_details_main_title);
        costTextView = findViewById(R.id.tv_cost_value);
        reportsCountTextView = findViewById(R.id.tv_reports_count);
        localContainer = findViewById(R.id.container_local);
        nationalContainer = findViewById(R.id.container_national);
        nationalButtonTextView = findViewById(R.id.tv_national_button);
        nationalButtonHighlight = findViewById(R.id.national_button_highlight);
        localButtonTextView = findViewById(R.id.tv_local_button);
        localButtonHighlight = findViewById(R.id.local_button_highlight);
        bellCurveContainer = findViewById(R.id.container_bell_curve);
        cardContentContainer = findViewById(R.id.cost_guide_project_card_content);
        getLocationContainer = findViewById(R.id.container_get_location);
        getLocationLink = findViewById(R.id.tv_get_location_link);
        toolTipButton = findViewById(R.id.iv_tool_tip_button);
        scrollView = findViewById(R.id.scroll_view);
        requestAQuoteButton = findViewById(R.id.tv_btn_request_a_quote);
        averageLabel = findViewById(R.id.tv_average_label);
        averageChevronImageView = findViewById(R.id.iv_average_chevron);
        rangeLowTextView = findViewById(R.id.tv_range_low_value);
        rangeHighTextView = findViewById(R.id.tv_range_high_value);
        highestTextView = findViewById(R.id.tv_highest_value);
        lowestTextView = findViewById(R.id.tv_lowest_value);
        bottomSectionRangeRow = findViewById(R.id.bottom_section_range_row);
        bottomSectionHighestRow = findViewById(R.id.bottom_section_highest_row);
        bottomSectionLowestRow = findViewById(R.id.bottom_section_lowest_row);
        bottomSectionEmptyTextView1 = findViewById(R.id.tv_bottom_section_text_1);
        bottomSectionEmptyTextView2 = findViewById(R.id.tv_bottom_section_text_2);
        noCostDash = findViewById(R.id.no_cost_dash);
        bar1 = findViewById(R.id.cost_guide_bar_1);
        bar2 = findViewById(R.id.cost_guide_bar_2);
        bar3 = findViewById(R.id.cost_guide_bar_3);
        bar4 = findViewById(R.id.cost_guide_bar_4);
        bar5 = findViewById(R.id.cost_guide_bar_5);
        bar6 = findViewById(R.id.cost_guide_bar_6);
        bar7 = findViewById(R.id.cost_guide_bar_7);
        bar1Blurred = findViewById(R.id.cost_guide_bar_1_blurred);
        bar2Blurred = findViewById(R.id.cost_guide_bar_2_blurred);
        bar3Blurred = findViewById(R.id.cost_guide_bar_3_blurred);
        bar4Blurred = findViewById(R.id.cost_guide_bar_4_blurred);
        bar5Blurred = findViewById(R.id.cost_guide_bar_5_blurred);
        bar6Blurred = findViewById(R.id.cost_guide_bar_6_blurred);
        bar7Blurred = findViewById(R.id.cost_guide_bar_7_blurred);
        affirmPrequalSeparator = findViewById(R.id.affirm_separator);
        affirmEmptyCard = findViewById(R.id.affirm_empty_state_card);
        affirmGetStarted = findViewById(R.id.get_started_button);
        affirmPrequalCard = findViewById(R.id.affirm_prequal_state_card);
        prequalTitle = findViewById(R.id.prequal_title);

        // Colors cycled by the pull-to-refresh spinner.
        swipeRefreshLayout = findViewById(R.id.cost_guide_project_swipe_container);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.primary_1,
                R.color.haGrey,
                R.color.haLightBlue,
                R.color.primary_dark);

        // A pull clears the manager's cached data and reloads costs for the current mode.
        swipeRefreshLayout.setOnRefreshListener(createSwipeRefreshListener());

        this.recyclerView = (RecyclerView) findViewById(R.id.related_project_recycler_view);
        // Nested scrolling is turned off for the list, and showMainView scrolls it and the outer
        // scroll view back to the top together.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Each toggle does nothing when its mode is already active.
        nationalContainer.setOnClickListener(view -> switchToNationalMode());
        localContainer.setOnClickListener(view -> switchToLocalMode());

        // Opens the toolbar's zip entry from the enter-location prompt.
        getLocationLink.setOnClickListener(view -> {
            ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Your Zip Code");
            showEnterZipCodeOverlay();
        });

        toolTipButton.setOnClickListener(view -> {
            ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Tool Tip Tap");
            startActivity(CostGuideProjectToolTipActivity.createIntent(this));
        });

        // Without both submit ids the tap cannot start a quote yet, so it marks needQuote, clears
        // the three loaded flags, shows a loading dialog and reloads; tryQuote then submits once
        // costs, details and search have all come back. With both ids it submits at once.
        requestAQuoteButton.setOnClickListener(view -> {
            if (taskDetailsResponse == null || taskDetailsResponse.cgTask == null
                    || taskDetailsResponse.cgTask.srSubmitCategoryOid == null
                    || taskDetailsResponse.cgTask.srSubmitTaskOid == null) {
                needQuote = true;
                taskCostsLoaded = false;
                taskDetailsLoaded = false;
                taskSearchLoaded = false;
                showLoadingDialog(R.string.loading);
                reloadData();
            } else {
                submitQuoteRequest();
            }
        });

        // Records a conversion event for visiting a cost guide task.
        ConversionEventManager.getInstance(this).logEvent(ConversionEvent.VISIT_COST_GUIDE_TASK, this);

        setSelectedBottomNavState(BottomNavigationView2020.State.MORE);

        // The header and no-address overrides are set on the view model before toolbar.init
        // receives it.
        toolbarViewModel = ViewModelProviders.of(this, new HugeFixedPriceViewModelFactory())
                .get(HugeFixedPriceViewModel.class);
        toolbarViewModel.updateProjectFromConsumer();
        toolbarViewModel.setZipEntryHeaderTextOverride(getString(R.string.get_price_estimates_for_your_zip_code));
        toolbarViewModel.setToolbarAddressHeaderTextOverride(getString(R.string.cost_guide_for));
        toolbarViewModel.setNoAddressLayoutId(R.layout.include_no_address_cost_guide);
        toolbar = findViewById(R.id.toolbar);
        toolbar.init(this, toolbarViewModel, this);
        toolbar.setNoAddressBottomText("Enter ZIP Code");
        // Initial zip for local costs; reloadData in onResume sends it with the first request.
        zipCode = toolbarViewModel.getConsumerAddress().getValue().getZip();

        // The label and chevron open zip entry only in local mode; in national mode the chevron is
        // hidden and taps do nothing.
        averageLabel.setOnClickListener(view -> {
            if (mode == MODE.LOCAL) {
                ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Update Zip Code");
                showEnterZipCodeOverlay();
            }
        });
        averageChevronImageView.setOnClickListener(view -> {
            if (mode == MODE.LOCAL) {
                ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Update Zip Code");
                showEnterZipCodeOverlay();
            }
        });

        // The link text is HTML from resources, rendered through Html.fromHtml.
        getLocationLink.setText(Html.fromHtml(getString(R.string.get_price_estimates_for_your_zip_code_html)));

        // Starts the presenter's Affirm setup; the prequal card appears only when the presenter
        // calls showPrequalView.
        presenter.initAffirm();
    }

    /**
     * Looks the toolbar up by id again and opens its zip entry.
     */
    private void showEnterZipCodeOverlay() {
        ((Toolbar) findViewById(R.id.toolbar)).showZipEntry(false);
    }


    /**
     * The task id and both responses are stored as Serializable values, matching the
     * getSerializable casts in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CG_TASK_ID, cgTaskId);
        outState.putSerializable(COST_RESPONSE, taskCostResponse);
        outState.putSerializable(DETAILS_RESPONSE, taskDetailsResponse);
    }

    /**
     * The toolbar gets the back press first; the activity only handles it when the toolbar returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (!toolbar.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Local mode sends the zip; national mode sends a null zip and also re-requests details.
     * Results arrive through the observer, not as return values.
     */
    private void loadCostData() {
        if (mode == MODE.LOCAL) {
            CostGuideManager.getInstance().getTaskCostsInBackground(cgTaskId, zipCode);
        } else {
            CostGuideManager.getInstance().getTaskCostsInBackground(cgTaskId, null);
            CostGuideManager.getInstance().getTaskDetailsInBackground(cgTaskId);
        }
    }

    /**
     * Highlights the national button, shows the chart and card and requests national data.
     */
    private void switchToNationalMode() {
        if (mode != MODE.NATIONAL) {
            ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_National Toggle");
            mode = MODE.NATIONAL;
            UiUtility.hideKeyboard(this);
            selectButton(nationalButtonTextView, nationalButtonHighlight);
            deselectButton(localButtonTextView, localButtonHighlight);
            showHasLocationView();
            loadCostData();
        }
    }

    /**
     * Without a zip no request is made; the card is hidden and the enter-location prompt shown
     * instead.
     */
    private void switchToLocalMode() {
        if (mode != MODE.LOCAL) {
            ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Local Toggle");
            mode = MODE.LOCAL;
            if (zipCode != null) {
                loadCostData();
            } else {
                dismissLoadingDialog();
                cardContentContainer.setVisibility(View.GONE);
                getLocationContainer.setVisibility(View.VISIBLE);
            }
            selectButton(localButtonTextView, localButtonHighlight);
            deselectButton(nationalButtonTextView, nationalButtonHighlight);
        }
    }

    /**
     * Shows the chart and card and hides the enter-location prompt.
     */
    private void showHasLocationView() {
        bellCurveContainer.setVisibility(View.VISIBLE);
        cardContentContainer.setVisibility(View.VISIBLE);
        getLocationContainer.setVisibility(View.GONE);
    }

    /**
     * Selected style: black text and a primary-colored highlight bar; deselectButton reverses it
     * with gray text and a transparent bar.
     */
    private void selectButton(TextView textView, View view) {
        textView.setTextColor(getResources().getColor(R.color.black));
        view.setBackgroundColor(getResources().getColor(R.color.primary_1));
    }

    private void deselectButton(TextView textView, View view) {
        textView.setTextColor(getResources().getColor(R.color.nine_gray));
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Clearing the manager's data first makes the reload fetch fresh data; the callbacks turn off
     * the refresh indicator.
     */
    private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
        return () -> {
            CostGuideManager.getInstance().clearData();
            loadCostData();
        };
    }

    /**
     * Chooses between four states from the best cost data and the mode: the figures, no data for
     * the entered zip, no zip (with blurred bars behind the blur view), or the error view in
     * national mode.
     */
    private void showMainView() {
        dismissLoadingDialog();
        loadingSpinner.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);

        if (taskCostResponse != null) {
            mainTitle.setText(taskCostResponse.getName());
        }

        // For example, local mode with a null response and an empty zip takes the no-zip branch,
        // while national mode with no national data shows the error view.
        SingleCostData bestCostData = findBestCostData();
        if (bestCostData == null) {
            if (mode == MODE.LOCAL) {
                if (zipCode != null && !zipCode.isEmpty()) {
                    showNoDataView();
                } else {
                    showNoZipCodeView();

                    if (!isAnimating) {
                        animateBlurredBars();
                        findViewById(R.id.blur_view).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showErrorView();
            }
        } else {
            // All five figures use the same format without a dollar sign.
            costTextView.setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(bestCostData.getAvgCost()));
            rangeLowTextView
                    .setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(bestCostData.getAvgRangeMinCost()));
            rangeHighTextView
                    .setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(bestCostData.getAvgRangeMaxCost()));
            lowestTextView.setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(bestCostData.getMinCost()));
            highestTextView.setText(CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(bestCostData.getMaxCost()));

            requestAQuoteButton.setVisibility(View.VISIBLE);

            if (mode == MODE.LOCAL) {
                if (zipCode != null && !zipCode.isEmpty()) {
                    showHasLocationView();
                }
            }

            // The list, its layout manager and the outer scroll view are all reset to the top so
            // new data is seen from its first line.
            recyclerView.scrollToPosition(0);
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            scrollView.scrollTo(0, 0);

            // Bars are animated only when no animation is in progress.
            if (!isAnimating) {
                animateBars();
            }
        }
    }

    /**
     * Each bar's final height is its multiplier times the starting height; only the middle bar
     * reaches the maximum and changes color. With a 24 px starting height, bar 1 ends at round(24
     * × 1.25) = 30 px and bar 4 at round(24 × 3.0833333) = 74 px.
     */
    private void animateBars() {
        isAnimating = true;

        boolean bar1Up = false;
        boolean bar2Up = false;
        boolean bar3Up = false;
        boolean bar4Up = true;
        boolean bar5Up = false;
        boolean bar6Up = false;
        boolean bar7Up = false;

        animateBar(bar1, 1.25f,3.0833333f, bar1Up);
        animateBar(bar2, 1.6666666f,3.0833333f, bar2Up);
        animateBar(bar3, 2.4583333f,3.0833333f, bar3Up);
        animateBar(bar4, 3.0833333f,3.0833333f, bar4Up);
        animateBar(bar5, 2.4583333f,3.0833333f, bar5Up);
        animateBar(bar6, 1.6666666f,3.0833333f, bar6Up);
        animateBar(bar7, 1.25f,3.0833333f, bar7Up);
    }

    /**
     * Same shape and timing as animateBars, applied to the blurred bars shown behind the no-zip
     * view.
     */
    private void animateBlurredBars() {
        isAnimating = true;

        boolean bar1Up = false;
        boolean bar2Up = false;
        boolean bar3Up = false;
        boolean bar4Up = true;
        boolean bar5Up = false;
        boolean bar6Up = false;
        boolean bar7Up = false;

        animateBar(bar1Blurred, 1.25f,3.0833333f, bar1Up);
        animateBar(bar2Blurred, 1.6666666f,3.0833333f, bar2Up);
        animateBar(bar3Blurred, 2.4583333f,3.0833333f, bar3Up);
        animateBar(bar4Blurred, 3.0833333f,3.0833333f, bar4Up);
        animateBar(bar5Blurred, 2.4583333f,3.0833333f, bar5Up);
        animateBar(bar6Blurred, 1.6666666f,3.0833333f, bar6Up);
        animateBar(bar7Blurred, 1.25f,3.0833333f, bar7Up);
    }

    /**
     * Nothing is animated when the starting-height dimension resolves to 0 px.
     */
    private void animateBar(View bar, float multiplier, float maxMultiplier, boolean swapColor) {
        int originalHeight =
                getResources().getDimensionPixelSize(R.dimen.cost_guide_bar_starting_height);

        if (originalHeight != 0) {
            int finalHeight = Math.round(originalHeight * multiplier);
            int fullHeight = Math.round(originalHeight * maxMultiplier);

            // Grow to a random height between a quarter of and the full height, then settle at the final height
            int heightWithBounce = (int) Math.round(Math.random() * (fullHeight - .25f * fullHeight) + (.25f * fullHeight));
            int bottomBounceHeight = Math.round((float) (Math.random() * (heightWithBounce - (.25f * fullHeight)) + (.25f * fullHeight)));

            // First phase: 200 ms delay, then 400 ms from the starting height to the peak; its end
            // callback starts a 400 ms second phase from the peak to the final height.
            animateBarHeightChange(bar, originalHeight, heightWithBounce, 400, 200, () ->
                    animateBarHeightChange(bar, heightWithBounce, finalHeight, 800 / 2, 0, () -> {}));

            // Only the highlighted bar runs this: an 800 ms tint from gray to green after a 200 ms
            // delay, then a 75 ms grow to 1.075 scale and a 75 ms shrink back. That last step ends
            // about 1150 ms after the start and clears isAnimating.
            if (swapColor) {
                int finalColor = getResources().getColor(R.color.bright_green);
                int startingColor = getResources().getColor(R.color.cost_guide_bar_gray);

                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startingColor, finalColor);
                colorAnimation.setDuration(800);
                colorAnimation.setStartDelay(200);
                colorAnimation.addUpdateListener(animation -> {
                    bar.setBackgroundTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue()));
                });
                colorAnimation.start();

                // The end listener is added after start(), but it still runs because the animation
                // ends on a later frame.
                colorAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ValueAnimator scaleAnimation = ValueAnimator.ofFloat(1, 1.075f);
                        scaleAnimation.setDuration(75);
                        scaleAnimation.addUpdateListener(animation1 -> {
                            Float value = (Float) animation1.getAnimatedValue();
                            bar.setScaleX(value);
                            bar.setScaleY(value);
                        });

                        scaleAnimation.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {}
                            @Override
                            public void onAnimationCancel(Animator animation) {}
                            @Override
                            public void onAnimationRepeat(Animator animation) {}
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ValueAnimator scaleAnimation2 = ValueAnimator.ofFloat(1.075f, 1);
                                scaleAnimation2.setDuration(75);
                                scaleAnimation2.addUpdateListener(animation12 -> {
                                    Float value = (Float) animation12.getAnimatedValue();
                                    bar.setScaleX(value);
                                    bar.setScaleY(value);
                                });

                                scaleAnimation2.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {}
                                    @Override
                                    public void onAnimationCancel(Animator animation) {}
                                    @Override
                                    public void onAnimationRepeat(Animator animation) {}
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        isAnimating = false;
                                    }
                                });
                                scaleAnimation2.start();
                            }
                        });
                        scaleAnimation.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}
                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
            }
        }
    }

    /**
     * Animates the layout height in whole pixels and requests layout only when the value changes;
     * the callback runs when the animator ends.
     */
    private void animateBarHeightChange(View view, int from, int to, int duration, int delay, BarHeightCallback callback) {
        ValueAnimator colorAnimation = ValueAnimator.ofInt(from, to);
        colorAnimation.setStartDelay(delay);
        colorAnimation.setDuration(duration);
        colorAnimation.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            if (view.getLayoutParams().height != Math.round(value)) {
                view.getLayoutParams().height = Math.round(value);
                view.requestLayout();
            }
        });

        colorAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.animationComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        colorAnimation.start();
    }

    /**
     * Local mode prefers local data, then regional data, and accepts each only with at least 3
     * cost profiles; national mode accepts any national block. For example, local data with 2
     * profiles and regional data with 5 gives the regional block. The result is null when there is
     * no response or nothing qualifies.
     */
    private SingleCostData findBestCostData() {
        SingleCostData bestCostData = null;
        if (taskCostResponse != null) {
            if (mode == MODE.LOCAL) {
                if (taskCostResponse.getCostData().getLocalCostData() != null
                        && taskCostResponse.getCostData().getLocalCostData().getNumCostProfiles() >= 3) {
                    bestCostData = taskCostResponse.getCostData().getLocalCostData();
                } else if (taskCostResponse.getCostData().getRegionCostData() != null
                        && taskCostResponse.getCostData().getRegionCostData().getNumCostProfiles() >= 3) {
                    bestCostData = taskCostResponse.getCostData().getRegionCostData();
                }
            } else {
                if (taskCostResponse.getCostData().getNationalCostData() != null) {
                    bestCostData = taskCostResponse.getCostData().getNationalCostData();
                }
            }
        }
        return bestCostData;
    }

    /**
     * Stops every loading indicator, hides the quote button and shows the error text; the card
     * itself is left as it was.
     */
    private void showErrorView() {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        loadingSpinner.setVisibility(View.GONE);
        requestAQuoteButton.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the chart and card and shows the enter-location prompt.
     */
    private void showNoZipCodeView() {
        dismissLoadingDialog();
        bellCurveContainer.setVisibility(View.GONE);
        cardContentContainer.setVisibility(View.GONE);
        getLocationContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Data is reloaded on every resume, so returning from another screen fetches costs and details
     * again before the presenter is told the view is ready.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        scrollView.scrollTo(0, 0);

        presenter.onViewCreated(this);
    }

    /**
     * Removes all of the shared manager's observers before adding this one, so only this screen's
     * callbacks handle the results. It then requests costs with the current zip and the task
     * details.
     */
    private void reloadData() {
        CostGuideManager.getInstance().clearObservers();
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());

        CostGuideManager.getInstance().getTaskCostsInBackground(cgTaskId, zipCode);

        CostGuideManager.getInstance().getTaskDetailsInBackground(cgTaskId);
    }

    /**
     * Unregisters the same observer instance that reloadData registered, because
     * getCostGuideManagerObserver creates it only once.
     */
    @Override
    protected void onPause() {
        CostGuideManager.getInstance().unregisterObserver(getCostGuideManagerObserver());
        super.onPause();
    }

    /**
     * Created on first use and then reused, so registering and unregistering always refer to the
     * same object.
     */
    private CostGuideManagerObserver getCostGuideManagerObserver() {
        if (costGuideManagerObserver == null) {
            costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
                @Override
                public void onTaskCostsLoaded(TaskCostResponse taskCostResponse) {
                    CostGuideProjectActivity.this.taskCostResponse = taskCostResponse;

                    costTextView.setVisibility(View.VISIBLE);
                    bottomSectionRangeRow.setVisibility(View.VISIBLE);
                    bottomSectionHighestRow.setVisibility(View.VISIBLE);
                    bottomSectionLowestRow.setVisibility(View.VISIBLE);
                    noCostDash.setVisibility(View.GONE);
                    bottomSectionEmptyTextView1.setVisibility(View.GONE);
                    bottomSectionEmptyTextView2.setVisibility(View.GONE);

                    SingleCostData bestCostData = findBestCostData();

                    if (mode == MODE.LOCAL) {
                        averageChevronImageView.setVisibility(View.VISIBLE);
                        if (bestCostData != null) {
                            String geoDisplayName = taskCostResponse.getCostData().getGeoDisplayName();
                            // The label names the area that the cost data covers, rendered from an
                            // HTML string resource.
                            averageLabel.setText(Html.fromHtml(getString(R.string.average_for, geoDisplayName)));

                            reportsCountTextView.setText(getString(R.string.report_count, CostGuideManager.REPORT_COUNT_FORMAT.format(bestCostData.getNumCostProfiles())));
                        } else {
                            if (zipCode != null && !zipCode.isEmpty()) {
                                showNoDataView();
                            } else {
                                showNoZipCodeView();
                            }
                        }
                    } else {
                        averageLabel.setText(getString(R.string.national_average));
                        averageChevronImageView.setVisibility(View.INVISIBLE);

                        if (bestCostData != null) {
                            reportsCountTextView.setText(getString(R.string.report_count, CostGuideManager.REPORT_COUNT_FORMAT.format(bestCostData.getNumCostProfiles())));
                        }
                    }

                    // Marks costs as loaded after drawing; a pending quote goes ahead only if
                    // details and search have also finished.
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showMainView();
                    userSubmittedLoad = false;

                    taskCostsLoaded = true;

                    tryQuote();
                }

                @Override
                public void onTaskCostsLoadFailed(RuntimeException e) {
                    if (e instanceof RetrofitError) {
                        RetrofitError retrofitError = (RetrofitError) e;
                        if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 400) {
                            if (userSubmittedLoad) {
                                userSubmittedLoad = false;
                            } else {
                                zipCode = null;

                                dismissLoadingDialog();
                                cardContentContainer.setVisibility(View.GONE);
                                getLocationContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showErrorView();
                        }
                    } else {
                        showErrorView();
                    }
                }

                @Override
                public void onTaskDetailsLoaded(CostGuideTaskDetailsResponse taskDetailsResponse) {
                    if (!loggedPage) {
                        HashMap<String, String> vars = new HashMap<>();
                        vars.put("costGuideTaskID", String.valueOf(taskDetailsResponse.cgTask.id));
                        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide Project", vars);
                        loggedPage = true;
                    }

                    CostGuideProjectActivity.this.taskDetailsResponse = taskDetailsResponse;

                    List<Integer> taskIds = new ArrayList<>();
                    for (CostGuideTask task : taskDetailsResponse.relatedTasks) {
                        taskIds.add(task.id);
                    }

                    StringBuilder idString = new StringBuilder();
                    for (Integer taskId : taskIds) {
                        idString.append(String.valueOf(taskId)).append(SEPARATOR);
                    }

                    // Joins the related task ids with SEPARATOR and drops the trailing one. For
                    // example, ids 12 and 34 build "12,34," and become "12,34". With no related
                    // tasks there is nothing to search (an empty id list would match every task).
                    String ids = idString.toString();
                    // Marking the search as loaded when there are no ids keeps a pending quote
                    // from waiting for a search that is never started.
                    if (ids.isEmpty()) {
                        taskSearchLoaded = true;
                    } else {
                        ids = ids.substring(0, ids.length() - SEPARATOR.length());
                        CostGuideManager.getInstance().searchTasksInBackground(null, ids);
                    }

                    taskDetailsLoaded = true;

                    tryQuote();
                }

                @Override
                public void onTaskDetailsLoadFailed(RuntimeException e) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }

                @Override
                public void onTaskSearchLoaded(CostGuideTaskSearchResponse response) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);

                    List<Object> items = new ArrayList<>();
                    items.add(getString(R.string.related_projects));
                    items.addAll((response).getExpandedTask());
                    items.add("");

                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(
                                new CostGuideProjectAdapter(
                                        items,
                                        getString(R.string.national_average),
                                        CostGuideProjectActivity.this
                                )
                        );
                    } else {
                        getAdapter().update(items);
                    }

                    showMainView();

                    taskSearchLoaded = true;

                    tryQuote();
                }

                @Override
                public void onTaskSearchLoadFailed(RuntimeException e) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            };
        }
        return costGuideManagerObserver;
    }

    /**
     * Submits only while a quote is pending and all three loads are done, then clears every flag.
     * For example, costs then details then search: only the third callback submits.
     */
    private void tryQuote() {
        if (needQuote) {
            if (taskCostsLoaded && taskDetailsLoaded && taskSearchLoaded) {
                submitQuoteRequest();
                needQuote = false;
                taskCostsLoaded = false;
                taskDetailsLoaded = false;
                taskSearchLoaded = false;
            }
        }
    }


    /**
     * Needs both submit ids. It resets the shared new-project state, sets the category, task id
     * and name, chooses the market-match selection and opens the new-project flow; without the ids
     * it shows the error view.
     */
    private void submitQuoteRequest() {
        if (taskDetailsResponse != null && taskDetailsResponse.cgTask != null
                && taskDetailsResponse.cgTask.srSubmitCategoryOid != null && taskDetailsResponse.cgTask.srSubmitTaskOid != null) {

            HashMap<String, String> vars = new HashMap<>();
            vars.put("costGuideTaskID", String.valueOf(taskDetailsResponse.cgTask.id));
            ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Get a Custom Quote", vars);


            if (taskDetailsResponse != null) {
                NewProjectManager newProjectManager = NewProjectManager.getInstance(getContext());

                newProjectManager.initializeNewProject();

                Category category = new Category();
                category.setCategoryOid(taskDetailsResponse.cgTask.srSubmitCategoryOid);
                category.setName(taskDetailsResponse.cgTask.name);
                newProjectManager.getProject().setCategory(category);

                long taskId = taskDetailsResponse.cgTask.srSubmitTaskOid.intValue();
                newProjectManager.getProject().setTaskID(taskId);
                newProjectManager.getProject().setTaskName(taskDetailsResponse.cgTask.name);

                newProjectManager.getProject().setUserSrSelection(UserSrSelection.MARKET_MATCH);

                startActivity(NewProjectNavigationActivity.createIntent(CostGuideProjectActivity.this));
            }
        } else {
            showErrorView();
        }
    }

    /**
     * The reverse of the visibility changes at the start of onTaskCostsLoaded: the figures are
     * hidden and the dash and empty-state texts are shown. The label shows the zip through an HTML
     * string resource.
     */
    private void showNoDataView() {
        costTextView.setVisibility(View.GONE);
        bottomSectionRangeRow.setVisibility(View.GONE);
        bottomSectionHighestRow.setVisibility(View.GONE);
        bottomSectionLowestRow.setVisibility(View.GONE);
        noCostDash.setVisibility(View.VISIBLE);
        bottomSectionEmptyTextView1.setVisibility(View.VISIBLE);
        bottomSectionEmptyTextView2.setVisibility(View.VISIBLE);

        averageLabel.setText(Html.fromHtml(getString(R.string.blue_link, zipCode)));
        reportsCountTextView.setText(getString(R.string.no_data_available));
    }

    /**
     * The separator is always shown; hasStartedAffirm decides whether the empty card or the
     * prequalified card is visible, and the amount is formatted into the title.
     */
    @Override
    public void showPrequalView(String amount, boolean hasStartedAffirm) {
        ViewExtensionsKt.visible(affirmPrequalSeparator);
        ViewExtensionsKt.visibleIf(affirmEmptyCard, !hasStartedAffirm);
        ViewExtensionsKt.visibleIf(affirmPrequalCard, hasStartedAffirm);
        prequalTitle.setText(String.format(getString(R.string.prequalified_amount), amount));
        affirmGetStarted.setOnClickListener(v -> presenter.onAffirmGetStartedClicked());
    }

    /**
     * Passes the presenter's promo request to the Affirm SDK.
     */
    @Override
    public void goToAffirmPrequalFlow(Affirm.PromoRequestData request) {
        Affirm.onPromotionClick(this, request, true);
    }

    /**
     * Called only after the search callback has set the adapter on the list.
     */
    private CostGuideProjectAdapter getAdapter() {
        return (CostGuideProjectAdapter) recyclerView.getAdapter();
    }

    /**
     * For deep links, Up opens the cost guide through NavigationHelper; otherwise the activity
     * finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isDeepLink) {
                NavigationHelper.launchCostGuideAction(this);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void logPageOmniture() {
    }

    @Override
    public void updateProgressBar(int progress) {
    }

    @Override
    public void onActionButtonClicked() {
    }

    @Override
    public void showFulfillmentState() {
    }

    @Override
    public void showCheckoutComplete() {
    }

    @Override
    public void showHideProgressBar(boolean visibility, int stepNumber, boolean completedVisitor) {
    }

    @Override
    public void showHideToolbar(boolean visibility) {
    }

    @Override
    public void onBackArrowClicked() {
    }

    /**
     * Opens this same screen for the chosen task with NO_HISTORY, so that screen is not kept on
     * the back stack once the user leaves it.
     */
    @Override
    public void onRelatedTaskClicked(CostGuideTask task) {
        HashMap<String, String> vars = new HashMap<>();
        vars.put("costGuideTaskID", String.valueOf(task.id));
        ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Select a Related Task", vars);
        startActivity(createIntent(this, task.id).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
    }

    /**
     * Reached from the related-projects list, which is filled only after details have loaded, so
     * taskDetailsResponse is set by then. The article is cleaned by fixHtml before it is shown in
     * the web view.
     */
    @Override
    public void onReadMoreClicked() {
        HashMap<String, String> vars = new HashMap<>();
        vars.put("costGuideTaskID", String.valueOf(taskDetailsResponse.cgTask.id));
        ManagerFactory.getInstance().getEventLogger().event("Cost Guide Project_Learn More", vars);
        startActivity(WebViewActivity.createIntent(getContext(), fixHtml(taskDetailsResponse.article)));
    }

    /**
     * Keeps the text from the opening tag up to, but not including, the first closing tag. For
     * example, "<p>Hello</p>" becomes "<p>Hello" before fixHtml runs.
     */
    private String getFixedFirstParagraph(String paragraph) {
        if (paragraph.contains("<p>") && paragraph.contains("</p>")) {
            String text = paragraph.substring(paragraph.indexOf("<p>"), paragraph.indexOf("</p>"));
            return fixHtml(text);
        } else {
            return "Get detailed information about the cost of this project.";
        }
    }

    // Strips article markup that has no use inside the in-app web view
    private String fixHtml(String text) {
        // Each pattern is a regular expression: the first removes every caret, the link pattern's
        // dots match any character, and the heading pattern matches any one-character level, such
        // as h2 or h3.
        return text
                .replaceAll("\\^", "")
                .replaceAll("<a href=\"http://www.service-site.example/labs/rap\" target=\"_blank\">Refer a Pro</a> who does this service and receive an Amazon Gift Card!", "")
                .replaceAll("<a href=\"#top\">Return to Top</a>", "")
                .replaceAll("<h.>On This Page:</h.>", "");
    }

    /**
     * Closing the toolbar drawer picks up any new zip and reloads costs for the current mode.
     */
    @Override
    public void onDrawerClosed(boolean hasDrawerStateChanged, DrawerState drawerState) {
        zipCode = toolbarViewModel.getConsumerAddress().getValue().getZip();
        loadCostData();
    }

    /**
     * Lets animateBarHeightChange chain the next phase once the current one ends.
     */
    public interface BarHeightCallback {
        void animationComplete();
    }
}
