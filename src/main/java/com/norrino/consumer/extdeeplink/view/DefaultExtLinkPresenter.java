package com.norrino.consumer.extdeeplink.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtilityImpl;
import com.norrino.consumer.extdeeplink.ExtDeepLinkUtils;
import com.norrino.consumer.extdeeplink.manager.ExtManager;
import com.norrino.consumer.extdeeplink.model.ExtLink;
import com.norrino.consumer.extdeeplink.model.ExternalLinkResponse;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 *  This class serves as the Presenter for External Links
 *  The provided class is the default class for most platforms
 *
 *  The Presenter is responsible for receiving the link information
 *  and properly route the link
 */
public class DefaultExtLinkPresenter implements ExtLinkViewPresenter {

    static final String EXTERNAL_LINK_ID = "externalLinkId";
    static final String REDIRECT_URL = "redirectURL";
    /**
     * Holds the original incoming URL. Every fallback path reopens this value, not the rebuilt
     * one.
     */
    private String kickUrl;

    /**
     * View - Provides several methods via an interface to allow
     * the Presenter to manipulate the view
     */
    private ExtLinkView view;
    /**
     * The last three keys become query parameter names in the rebuilt URL; DESTINATION_KEY is only
     * an event key.
     */
    private final String DESTINATION_KEY = "destination";
    private final String ENTRY_POINT_ID_KEY = "entry_point_id";
    private final String AFFILIATE_CODE_KEY = "affiliate_code";
    private final String AFFILIATE_ID_KEY = "affiliate_id";


    /**
     * Handles sending events
     */
    private EventLogger eventLogger;

    /**
     * Schedulers - Manages different threads
     */
    private Scheduler mScheduler;

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used to check the applications to ensure that there is one that can support
     * our deep link
     */
    private PackageManager mPackageManager;

    /**
     * Provides access to the external link information properly
     */
    private ExtManager mExtManager;

    private AppPropertyManager appPropertyManager;

    /**
     * Constructs the Presenter
     *
     * @param view            sets up the view programatically
     * @param eventLogger     handles all the cross link events
     * @param packageManager  to determine if our app can handle the deep link
     * @param scheduler       used to manage different threads
     * @param extManager      This is a helper class to handle to external links
     * @param appPropertyManager service for checking whether certain deep linking logic is enabled
     */
    public DefaultExtLinkPresenter(ExtLinkView view,
                                   EventLogger eventLogger,
                                   PackageManager packageManager,
                                   Scheduler scheduler,
                                   ExtManager extManager,
                                   AppPropertyManager appPropertyManager) {

        this.view = view;
        this.eventLogger = eventLogger;
        this.mScheduler = scheduler;
        this.mPackageManager = packageManager;
        this.mExtManager = extManager;
        this.appPropertyManager = appPropertyManager;
    }

    @Override
    public void onViewCreated() {
        // Replaces the container created at field initialization, so anything added before this
        // call is no longer tracked here.
        this.disposables = new CompositeDisposable();
    }
    
    @Override
    public void onViewDestroyed() {
        disposables.clear();
    }

    /**
     * Gets the link id and calls the appropriate methods to determine how to route the
     * link information
     *
     * @param url  string that contains the redirect link
     */
    @Override
    public void getLinkInfo(String url) {
        // "true" enables every link and "whitelist" enables only the IDs listed in the second
        // property. Any other value sends the link straight to the browser.
        final String deepLinkSetting = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.ext.links.enabled").getFirstValue();

        // Entries are compared as strings against the digit prefix from getExtLinkId, so an entry
        // "123" matches a segment "123abc".
        final List<String> deepLinkWhitelistIDs = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.ext.link.whitelist.id").getAllValues();

        // Stored before the lookup starts, so the asynchronous callbacks can fall back to the
        // original URL.
        kickUrl = url;
        String extLinkId = getExtLinkId(url);

        // Both comparisons are exact and case-sensitive; "TRUE" counts as disabled.
        if (deepLinkSetting.equals("true") ||
                (deepLinkSetting.equals("whitelist") && deepLinkWhitelistIDs.contains(extLinkId))) {
            try {
                // This catch only covers synchronous failures, such as Integer.valueOf on a
                // non-numeric id. Failures of the fetch itself arrive in the subscribe error
                // handler instead.
                receiveExtLinkInfo(mExtManager, extLinkId);
            } catch (Exception e) {
                handleLink(kickUrl, null, false);
            }
        } else {
            handleUnsupportedLink(url);
        }
    }

    private String getExtLinkId(String url) {
        final List<String> segments = Uri.parse(url).getPathSegments();

        // must have at least 2 segments
        if (segments.size() > 1) {
            // Take the second segment and keep only its leading digits
            return segments.get(1).replaceAll("^(\\d+).*", "$1");
        }

        // With the setting "true", an empty id reaches Integer.valueOf, which throws, so
        // getLinkInfo falls back to the original URL.
        return "";
    }

    private void handleUnsupportedLink(String url) {
        // fall back to opening the original link outside the app
        handleLink(url, null, false);
    }

    /**
     * Used to get the link information through the given ExtManager
     *
     * @param ref              manager providing the external link information
     * @param extLinkId        Id associated with the external link information
     */
    @Override
    public void receiveExtLinkInfo(ExtManager ref, String extLinkId) {
        view.showLoadingDialog();

        // The fetch runs on ExtManager's scheduler, and the results are delivered on mScheduler,
        // where the view calls happen.
        disposables.add(ref.getLinkInfo(Integer.valueOf(extLinkId))
                .observeOn(mScheduler)
                .subscribe((ExternalLinkResponse response) -> {
                    // Any exception thrown inside this handler, for example from an empty list, is
                    // delivered to the error handler below, which falls back to the original URL.
                    List<ExtLink> extLinkInfo = response.getExternalLink();
                    
                    // we only need the first incoming Ext link.
                    ExtLink firstExtLink = extLinkInfo.get(0);
                    // This is only the starting value; both branches below replace it with a
                    // rebuilt URL.
                    String url = firstExtLink.getUrl();

                    // check if the link is servlet redirect.
                    final Uri parsedUri = Uri.parse(firstExtLink.getUrl());
                    // Checked on the URL as returned, before entry_point_id or any other parameter
                    // is added.
                    final boolean isServletRedirect = ExtDeepLinkUtils.isServletRedirect(firstExtLink.getUrl());
                    // Null when the returned URL has no D parameter; the events below then log a
                    // null destination.
                    final String destination = ExtDeepLinkUtils.getRedirectLinkDestination(parsedUri);

                    // Whether the Ext link comes back with an http scheme will
                    // determine how we will treat the EXT link URL.
                    // If so, we simply append the entry_point_id.
                    if (url.startsWith("http")) {
                        final Uri.Builder builder = parsedUri.buildUpon();
                        builder.appendQueryParameter(ENTRY_POINT_ID_KEY, String.valueOf(firstExtLink.getEntryPointId()));
                        url = builder.toString();
                    } else { // otherwise build a full http URL from the path and parameters
                        final Uri.Builder builder = new Uri.Builder();
                        builder.scheme("http");
                        builder.encodedAuthority("www.provider.example");
                        builder.encodedPath(parsedUri.getPath());
                        // Only HOME or TASK is appended as an extra path segment; any other
                        // destination leaves the path as returned.
                        if (ExtDeepLinkUtils.canSupportDestination(destination)) {
                            builder.appendEncodedPath(destination);
                        }
                        // entry_point_id is placed ahead of the copied original parameters.
                        builder.appendQueryParameter(ENTRY_POINT_ID_KEY, String.valueOf(firstExtLink.getEntryPointId()));

                        // Only the first value of each original parameter is copied, so repeated
                        // keys lose their later values.
                        for (final String param : parsedUri.getQueryParameterNames()) {
                            builder.appendQueryParameter(param, parsedUri.getQueryParameter(param));
                        }

                        // The affiliate code is added only when it is non-empty, while
                        // affiliate_id is always added, even when it is 0.
                        if (!firstExtLink.getAffiliateCode().equals("")) {
                            builder.appendQueryParameter(AFFILIATE_CODE_KEY, String.valueOf(firstExtLink.getAffiliateCode()));
                        }
                        builder.appendQueryParameter(AFFILIATE_ID_KEY, String.valueOf(firstExtLink.getAffiliateId()));
                        url = builder.toString();
                    }
                    final Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    boolean appCanOpen = false;

                    // check if our app can handle the incoming link
                    final List<ResolveInfo> appList =
                            mPackageManager.queryIntentActivities(deepLinkIntent, 0);

                    // The match is a substring test on each ResolveInfo's description. The first
                    // match pins the intent to this package, so it resolves only within this app.
                    for (ResolveInfo ri: appList){
                        if(ri.toString().contains("com.norrino.consumer")){
                            appCanOpen = true;
                            deepLinkIntent.setPackage("com.norrino.consumer");
                            break;
                        }
                    }

                    // handle the link accordingly
                    if (!appCanOpen) {
                        // Servlet links log their destination. Other links log the entry point id
                        // under the externalLinkId key, together with the rebuilt URL.
                        if (isServletRedirect) {
                            extLinkUnSupportedViaRedirectServlet(destination);
                        } else {
                            extLinkUnSupported(firstExtLink.getEntryPointId(), url);
                        }
                        // The browser receives the original incoming URL, not the rebuilt one.
                        handleLink(kickUrl, null, appCanOpen);
                    } else {    // our app can handle the external link
                        if (isServletRedirect) {
                            extLinkSupportedViaRedirectServlet(destination);
                        } else {
                            extLinkSupported(firstExtLink.getEntryPointId(), url);
                        }
                        // Opens the rebuilt URL in the app through the pinned intent.
                        handleLink(url, deepLinkIntent, appCanOpen);
                    }

                }, t -> {	//if unable to get data, fall back to original url
                    // Fetch errors end here, and so do exceptions thrown in the success handler
                    // above.
                    Timber.d(t, "Failed to get EXT link info");
                    handleLink(kickUrl, null, false);
                })
        );
    }

    /**
     * Handles the incoming link; appCanOpen not only determines whether
     * the link can be handled but also determines if there is enough information
     * in the deepLinkIntent to route the link
     *
     * @param deepLinkUrl     String of the deep link
     * @param deepLinkIntent  Intent that holds the deeplink
     * @param appCanOpen      determines whether we can open the deep link
     */
    private void handleLink(final String deepLinkUrl,
                            final Intent deepLinkIntent,
                            final boolean appCanOpen) {
        // Both conditions are required: a true flag with a null intent still takes the browser
        // branch.
        if (appCanOpen && deepLinkIntent != null) {
            try {
                // Marks the launch as coming from a deep link, so the receiving activity can tell.
                deepLinkIntent.putExtra("FROM_DEEPLINK", true);
                view.startDeepLinkActivity(deepLinkIntent);
                view.finish();
            }catch (Throwable t) {
                // Retries with the original URL through the browser branch. That branch never
                // calls handleLink again, so the retry happens at most once.
                handleLink(kickUrl, null, false);
            }
        } else {
            // Since our app cannot support the link, we must redirect them
            // to a web browser...
            extLinkRedirect(deepLinkUrl);
            // The event logged just above uses the id extracted from the URL that is opened here.
            new ExternalUrlLookupUtilityImpl().launchUrlCustomTab(deepLinkUrl, view, mPackageManager);
        }
    }

    /**
     * Fires the event for a supported EXT link
     */
    protected void extLinkSupported(final long externalLinkId, final String redirectUrl) {
        eventLogger.event("Deep Link - EXT Supported", EXTERNAL_LINK_ID, String.valueOf(externalLinkId), REDIRECT_URL, redirectUrl);
    }

    /**
     * Fires the event for a unsupported EXT link
     */
    protected void extLinkUnSupported(final long externalLinkId, final String redirectUrl) {
        eventLogger.event("Deep Link - EXT Unsupported", EXTERNAL_LINK_ID, String.valueOf(externalLinkId), REDIRECT_URL, redirectUrl);
    }

    /**
     * Fires the event for the default out of app redirect
     */
    protected void extLinkRedirect(final String redirectUrl) {
        // only the link id is logged, not the full URL
        eventLogger.event("Deep Link - EXT Redirect", EXTERNAL_LINK_ID, getExtLinkId(redirectUrl));
    }

    /**
     * Fires the event for redirect servlet link resolved to a destination supported by the app.
     * @param destination destination value from the redirect servlet link
     */
    private void extLinkSupportedViaRedirectServlet(final String destination) {
        // The destination may be null when the URL had no D parameter.
        eventLogger.event("Deep Link - EXT Supported Via RedirectServlet", DESTINATION_KEY, destination);
    }

    /**
     * Fires the event for redirect servlet link resolved to a destination not supported by the app.
     * @param destination destination value from the redirect servlet link
     */
    private void extLinkUnSupportedViaRedirectServlet(final String destination) {
        eventLogger.event("Deep Link - EXT Unsupported Via RedirectServlet", DESTINATION_KEY, destination);
    }

}
