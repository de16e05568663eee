package com.norrino.consumer.extdeeplink;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.norrino.library.utils.StringUtils;

/**
 * This class provides static methods related to general logic in the external link deep linking process.
 */
public final class ExtDeepLinkUtils {

    // Path that identifies a redirect servlet link.
    private static final String REDIRECT_SERVLET_PATH = "/servlet/RedirectServlet";

    // Query parameter holding the redirect servlet destination.
    private static final String DESTINATION_QUERY_KEY = "D";

    // Redirect servlet destinations the app can handle.
    private static final ImmutableList<String> supportedDestinations = ImmutableList.of("HOME", "TASK");

    /**
     * Checks whether the url follows the pattern of the redirect servlet.
     * @param url URL string to be checked.
     * @return true if url appears to be RedirectServlet, false otherwise.
     */
    public static boolean isServletRedirect(final String url) {
        // Null or empty input returns false first. Any other string matches if the path appears
        // anywhere in it as a plain substring, including in a query or fragment.
        return !StringUtils.isEmpty(url) && url.contains(REDIRECT_SERVLET_PATH);
    }

    /**
     * Returns the destination from a servlet redirect Uri.
     * @param uri Uri instance from external link.
     * @return destination value (possibly null).
     */
    public static String getRedirectLinkDestination(final Uri uri) {
        if (uri != null) {
            // Returns null when the URI has no D parameter. The key match is case-sensitive, so a
            // lowercase "d" is not read.
            return uri.getQueryParameter(DESTINATION_QUERY_KEY);
        } else {
            throw new IllegalArgumentException("Uri cannot be null");
        }
    }

    /**
     * Returns whether the destination is supported by the app.
     * @param destination string value of a redirect servlet destination.
     * @return true if supported, false if not supported, including when destination is null or invalid.
     */
    public static boolean canSupportDestination(final String destination) {
        // Matching is exact and case-sensitive: "home", an empty string or null all return false.
        return supportedDestinations.contains(destination);
    }
}
