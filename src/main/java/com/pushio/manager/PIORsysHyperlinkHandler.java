package com.pushio.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages Responsys hyperlinks opening in apps.
 * It can open both custom schemes and public web url.
 */
public class PIORsysHyperlinkHandler implements PIOCompletionListener {

    private String mRequestUrl;
    private String mDeeplinkUrl;
    private String mWeblinkUrl;
    private String mErrorReason;

    private Context mContext;
    private PushIOPersistenceManager mPersistenceManager;
    private static PIORsysHyperlinkHandler INSTANCE;
    private List<PIORsysIAMHyperlinkListener> mHyperlinkListeners;

    /**
     * The listener list is a CopyOnWriteArrayList, so notifyListeners can iterate it while other
     * code adds listeners, without ConcurrentModificationException.
     */
    private PIORsysHyperlinkHandler(final Context context) {
        mContext = context;
        mPersistenceManager = new PushIOPersistenceManager(mContext);
        if (mHyperlinkListeners == null) {
            mHyperlinkListeners = new CopyOnWriteArrayList<PIORsysIAMHyperlinkListener>();
        }
    }

    /**
     * Only the first caller's context is kept. Context arguments on later calls are ignored.
     */
    public static PIORsysHyperlinkHandler getInstance(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysHyperlinkHandler(context);
        }
        return INSTANCE;
    }

    /**
     * Fetches deeplink URL associated with the specified Responsys web-link URL.
     * If the url is a Web URL i.e "http/https", and the URL is a Responsys pub-web URL,
     * the mobile url will be received on {@link #onSuccess(String)}.
     * If the url is a Web URL i.e "http/https" and is not a Responsys pub-web URL,
     * the url is opened directly. For all other url/uri types, a deeplink intent is used to open the link directly.
     * When executeRsysWebUrl is set, the registered listeners are notified instead of opening the url.
     *
     * @param requestUrl The Responsys web link whose mobile/deeplink url has to be fetched.
     */
    public void fetchDeeplinkUrlForWebUrl(final String requestUrl) {
        //webUrl is null or empty
        if (TextUtils.isEmpty(requestUrl)) {
            PIOLogger.e("PIORHH fDFWU Url is empty");
            return;
        }

        // Kept as a field because listener callbacks report it, and the pub-web path reports it
        // only when onSuccess or onFailure runs later.
        mRequestUrl = requestUrl;

        // Any non-empty scheme other than http or https counts as custom and skips the Responsys
        // lookup.
        if (isCustomUri(requestUrl)) {
            PIOLogger.d("PIORHH fDUFW custom uri: " + requestUrl);
            //open custom uri
            if (getExecuteRsysWebUrl()) {
                // When executeRsysWebUrl is set, nothing is opened here. Registered listeners
                // receive the link instead.
                mDeeplinkUrl = null;
                mWeblinkUrl = null;
                notifyListeners(true);
            } else {
                openUrl(requestUrl);
            }
        } else {
            PIOLogger.d("PIORHH fDUFW non-custom uri: " + requestUrl);
            fetchDeeplinkForUrl(requestUrl);
        }
    }

    private void fetchDeeplinkForUrl(final String requestUrl) {
        //check if the URL is a Responsys pub-web URL
        if (isPubWebUrl(requestUrl)) {
            PIOLogger.d("PIORHH fDFWU Resolving pub-web url: " + requestUrl);
            //fetch deeplink
            PIORsysLinkRequestManager.getInstance(mContext).registerCompletionListener(this);
            PIORsysLinkRequestManager.getInstance(mContext).fetchMobilelinkForWebUrl(requestUrl);
        } else {
            PIOLogger.d("PIORHH fDFWU " + requestUrl + " is not a Responsys pub-web Url");
            //not a Responsys pub-web URL, open url directly
            if (getExecuteRsysWebUrl()) {
                // A plain web URL gets no mobile link resolved, so listeners get onFailure rather
                // than onSuccess.
                notifyListeners(false);
            } else {
                openUrl(requestUrl);
            }
        }
    }

    /**
     * Fires a VIEW intent to open the url.
     *
     * @param requestUrl {@link String} requestUrl
     */
    @PIOGenerated
    public void openUrl(final String requestUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may be a non-Activity context. Android
        // rejects startActivity from such a context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PIOLogger.e("Incorrect Custom URI link: " + requestUrl);
            PIOLogger.d("PIORHH oU No application found to handle " + requestUrl);
            PIOLogger.d("PIORHH oU " + e.getMessage());
        }
    }

    /**
     * Checks if the {@code requestUrl} is Responsys pacc/pcc Url pattern
     *
     * @param requestUrl The url to be checked.
     * @return {@code true} If the requestUrl is Responsys pacc/pcc Url pattern, {@code false} otherwise.
     */
    private boolean isPubWebUrl(final String requestUrl) {

        final Uri uri = Uri.parse(requestUrl);

        PIOLogger.d("PIORHH iPWU url: " + requestUrl);

        if (uri == null) {
            return false;
        }

        final String path = uri.getPath();

        PIOLogger.d("PIORHH iPWU url path: " + path);

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Only the path is compared, case-insensitively. The host and query are ignored, so a path
        // of "/PUB/PCC" with any host matches.
        return "/pub/pacc".equalsIgnoreCase(path)
                || "/pub/pcc".equalsIgnoreCase(path);
    }

    private boolean isCustomUri(final String requestUrl) {

        final Uri uri = Uri.parse(requestUrl);

        if (uri == null) {
            return false;
        }

        final String scheme = uri.getScheme();

        PIOLogger.d("PIORHH iCU uri: " + uri + ", scheme: " + scheme);

        // A URL with no scheme returns false here, so it goes down the web-link path.
        return !TextUtils.isEmpty(scheme)
                && !"http".equalsIgnoreCase(scheme)
                && !"https".equalsIgnoreCase(scheme);
    }

    /**
     * The getter and setter must use the same "executeRsysWebUrl" key. This flag chooses between
     * notifying listeners and opening links directly.
     */
    boolean getExecuteRsysWebUrl() {
        return mPersistenceManager.getBoolean("executeRsysWebUrl");
    }

    void setExecuteRsysWebUrl(boolean executeRsysWebUrl) {
        mPersistenceManager.putBoolean("executeRsysWebUrl", executeRsysWebUrl);
    }

    /**
     * On success, listeners get the three URL fields. On failure, they get mErrorReason. Each
     * field holds whatever the latest request or response wrote.
     */
    private void notifyListeners(final boolean success) {

        PIOLogger.v("PIORHH nL success: " + success);

        if (mHyperlinkListeners == null) {
            PIOLogger.e("PIORHH nL call init first");
            return;
        }

        PIOLogger.v("PIORHH nL listener count: " + mHyperlinkListeners.size());

        for (final PIORsysIAMHyperlinkListener listener : mHyperlinkListeners) {
            PIOLogger.v("PIORHH nL listener: " + listener);
            if (success) {
                listener.onSuccess(mRequestUrl, mDeeplinkUrl, mWeblinkUrl);
            } else {
                listener.onFailure(mRequestUrl, mErrorReason);
            }
        }
    }

    @Override
    @PIOGenerated
    public void onSuccess(String response) {
        //unregister request manager completion listener
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);

        // An empty response is treated as a failure with the fixed reason "Empty Response
        // Payload".
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject respPayloadJSON = new JSONObject(response);

                // Either key may be absent. The deep link is preferred over the web link. If both
                // are empty and the flag is off, nothing opens and no one is notified.
                mDeeplinkUrl = PIOCommonUtils.optString(respPayloadJSON, "mobileDeepLinkUrl");
                mWeblinkUrl = PIOCommonUtils.optString(respPayloadJSON, "webLinkUrl");

                PIOLogger.v("PIORHH oS Deeplink: " + mDeeplinkUrl + ", Weblink: " + mWeblinkUrl);

                if (getExecuteRsysWebUrl()) {
                    notifyListeners(true);
                    return;
                }

                //open deeplink url
                if (!TextUtils.isEmpty(mDeeplinkUrl)) {
                    openUrl(mDeeplinkUrl);
                } else if (!TextUtils.isEmpty(mWeblinkUrl)) {
                    //open weblink url
                    openUrl(mWeblinkUrl);
                }
            } catch (JSONException e) {
                // Parse errors reach listeners only when the flag is set. Otherwise they are only
                // logged.
                e.printStackTrace();
                mErrorReason = e.getMessage();
                if (getExecuteRsysWebUrl()) {
                    notifyListeners(false);
                }
            }
        } else {
            PIOLogger.d("PIORHH oS empty response received");
            mErrorReason = "Empty Response Payload";
            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            }
        }
    }

    @Override
    @PIOGenerated
    public void onFailure(String reason) {
        PIOLogger.d("PIORHH oF reason: " + reason);
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        mErrorReason = reason;
        if (getExecuteRsysWebUrl()) {
            notifyListeners(false);
        }
    }

    void registerIAMHyperlinkListener(final PIORsysIAMHyperlinkListener iamHyperlinkListener) {
        // Null listeners and duplicates are ignored, so each listener is called at most once per
        // notification.
        if (iamHyperlinkListener != null && mHyperlinkListeners != null) {
            if (!mHyperlinkListeners.contains(iamHyperlinkListener)) {
                mHyperlinkListeners.add(iamHyperlinkListener);
            } else {
                PIOLogger.v("PIORHH rIAMHL " + iamHyperlinkListener + " is already registered");
            }
        } else {
            PIOLogger.v("PIORHH rIAMHL listener not added");
        }
    }
}
