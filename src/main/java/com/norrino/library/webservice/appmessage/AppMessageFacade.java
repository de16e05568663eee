/*
 * Turns an AppMessage into an AlertDialog chosen by its type id. createAppMessageDialog dispatches
 * to one private builder per type and returns null for any other id, so callers must check the
 * result before showing it. Every builder wraps the context in the AppCompat alert theme and uses
 * the message's title and text. Update buttons open the app's store listing through a market: URI,
 * fall back to the web store URL, and then try to finish the context as an Activity. Every button
 * except the force-update one first records the message as read through AppMessageManager.
 */
package com.norrino.library.webservice.appmessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;

import com.norrino.library.R;
import com.norrino.library.appmessaging.AppMessageManager;

import timber.log.Timber;

public class AppMessageFacade {

    /**
     * Singleton holder, filled on the first getInstance call; the dialog factory methods are
     * static and do not read it.
     */
    private static AppMessageFacade instance;

    /**
     * These values are matched against AppMessage.getTypeId() in createAppMessageDialog; a message
     * with any other type id gets no dialog.
     */
    public static final int MESSAGE_TYPE_FORCE_UPDATE = 100;
    public static final int MESSAGE_TYPE_INFO_GENERAL = 400;
    public static final int MESSAGE_TYPE_INFO_NEW_FEATURES = 300;
    public static final int MESSAGE_TYPE_SUGGEST_UPDATE = 200;

    private AppMessageFacade() {
    }

    public static AppMessageFacade getInstance() {
        if (instance == null) {
            instance = new AppMessageFacade();
        }
        return instance;
    }

    /**
     * Returns a built but not yet shown dialog, or null for an unmatched type id such as 500.
     */
    public static AlertDialog createAppMessageDialog(final Context context, final AppMessage appMessage) {
        switch (appMessage.getTypeId()) {
            case MESSAGE_TYPE_FORCE_UPDATE:
                return createForceUpdateDialog(context, appMessage);
            case MESSAGE_TYPE_SUGGEST_UPDATE:
                return createSuggestUpdateDialog(context, appMessage);
            case MESSAGE_TYPE_INFO_NEW_FEATURES:
                return createInfoNewFeaturesDialog(context, appMessage);
            case MESSAGE_TYPE_INFO_GENERAL:
                return createInfoGeneralDialog(context, appMessage);
            default:
                return null;
        }
    }

    /**
     * Not cancelable and with a single button, so Back or an outside touch cannot close it and
     * Update is the only way out. Unlike the other three dialogs, it never calls saveReadMessage.
     */
    private static AlertDialog createForceUpdateDialog(final Context context, final AppMessage appMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AppCompatAlertDialogStyle));
        builder.setCancelable(false);
        builder.setTitle(appMessage.getMessageTitle());
        builder.setMessage(appMessage.getMessageText());
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Update", (dialog, which) -> {
            // The package name comes from the application context, so the store opens on this
            // app's own listing.
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
            try {
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                String url = String.format("https://play.google.com/store/apps/details?id=%s&hl=en", context.getApplicationContext().getPackageName());
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Finishing closes the hosting screen after the store is launched. A context that is
            // not an Activity throws ClassCastException, which is logged and ignored, so the
            // dialog's owner stays open.
            try {
                ((Activity) context).finish();
            } catch (Exception e) {
                Timber.e(e, "Could not call finish on context, it may not be an Activity");
            }
        });
        return builder.create();
    }

    /**
     * Same store flow as the force-update dialog, but with a Dismiss button. It is still not
     * cancelable, so every way out goes through a button that saves the message as read.
     */
    private static AlertDialog createSuggestUpdateDialog(final Context context, final AppMessage appMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AppCompatAlertDialogStyle));
        builder.setCancelable(false);
        builder.setTitle(appMessage.getMessageTitle());
        builder.setMessage(appMessage.getMessageText());
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Update", (dialog, which) -> {
            // Saved before any Intent is started, so the read record is kept even if the store
            // launch or the finish call fails.
            AppMessageManager.getInstance().saveReadMessage(appMessage);
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
            try {
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                String url = String.format("https://play.google.com/store/apps/details?id=%s&hl=en", context.getApplicationContext().getPackageName());
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            try {
                ((Activity) context).finish();
            } catch (Exception e) {
                Timber.e(e, "Could not call finish on context, it may not be an Activity");
            }
        });
        // Dismiss only records the read and closes the dialog; the screen stays open.
        builder.setNegativeButton("Dismiss", (dialog, which) -> {
            AppMessageManager.getInstance().saveReadMessage(appMessage);
            dialog.cancel();
        });
        return builder.create();
    }

    /**
     * Cancelable, so Back or an outside touch closes it without going through the Dismiss handler
     * and without calling saveReadMessage.
     */
    private static AlertDialog createInfoNewFeaturesDialog(final Context context, final AppMessage appMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AppCompatAlertDialogStyle));
        builder.setCancelable(true);
        builder.setTitle(appMessage.getMessageTitle());
        // Linkify.ALL marks web URLs, email addresses, phone numbers and map addresses in the text
        // as link spans. That is why the message is passed as a SpannableString and not as plain
        // text.
        SpannableString message = new SpannableString(appMessage.getMessageText());
        Linkify.addLinks(message, Linkify.ALL);
        builder.setMessage(message);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Dismiss", (dialog, which) -> {
            AppMessageManager.getInstance().saveReadMessage(appMessage);
            dialog.cancel();
        });
        return builder.create();
    }

    /**
     * Like the new-features dialog, but not cancelable and without link spans, so only Dismiss
     * closes it and the read is always saved.
     */
    private static AlertDialog createInfoGeneralDialog(final Context context, final AppMessage appMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AppCompatAlertDialogStyle));
        builder.setCancelable(false);
        builder.setTitle(appMessage.getMessageTitle());
        builder.setMessage(appMessage.getMessageText());
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Dismiss", (dialog, which) -> {
            AppMessageManager.getInstance().saveReadMessage(appMessage);
            dialog.cancel();
        });
        return builder.create();
    }
}
