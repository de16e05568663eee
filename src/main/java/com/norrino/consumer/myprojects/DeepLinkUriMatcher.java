/*
 * Turns a deep-link URL into the shared DeepLinkDestination that says which My Projects screen to
 * open and with which ids. determineDestinationForUrl first resets that shared object, then tests
 * the URL against the pattern fields in a fixed order. The first pattern that matches picks the
 * destination and parses ids from its groups or from query parameters. The entityID,
 * service_guarantee and showTinderList parameters are then read for every URL, whether or not a
 * pattern matched. Any exception while parsing is logged, and the partly filled destination is
 * still returned.
 */
package com.norrino.consumer.myprojects;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class DeepLinkUriMatcher {

    private Pattern myProjectsPattern               = Pattern.compile("^(/myhomeadvisor)?/myprojects/?$"); // Only matches when /myprojects starts the path (optionally after /myhomeadvisor); obridex://myprojects has no such path and will not match.
    /**
     * Matches a bare service request path; for /myhomeadvisor/myprojects/123/ group 2 is 123.
     */
    private Pattern serviceRequestPattern           = Pattern.compile("^(/myhomeadvisor)?/myprojects/(\\d+)/?$");
    /**
     * Group 2 wraps the keyword and its optional slash, so the id is group 4;
     * /myprojects/hireddifferentpro/77 and /myprojects/hireddifferentpro77 both give 77.
     */
    private Pattern matchedProsPattern                = Pattern.compile("^(/myhomeadvisor)?/myprojects/((projectstatusupdate|projectstatusfinalupdate|hireddifferentpro)/?)(\\d+)/?$");
    private Pattern profilePattern                  = Pattern.compile("^(/myhomeadvisor)?/myprojects/(\\d+)/profile/(\\d+)/?$");
    private Pattern reviewPattern                   = Pattern.compile("^(/myhomeadvisor)?/write-a-review/(\\d+)/?$");
    private Pattern ratePattern                     = Pattern.compile("^(/myhomeadvisor)?/myprojects/(\\d+)/rate/(\\d+)/?$");
    /**
     * Searched for anywhere in the full URL, so it reads the fragment: ...#reschedule=55 gives 55.
     */
    private Pattern reschedulePattern               = Pattern.compile("#reschedule=(\\d+)");
    private Pattern miniProfilePattern              = Pattern.compile("miniProfile=(\\d+)");
    private Pattern receivedInvitationsPattern      = Pattern.compile("^(/myhomeadvisor)?/invitations/(\\d+)/?$");
    /**
     * Matched against the full URL, so /channel/ anywhere, including in the query, selects
     * messaging.
     */
    private Pattern messagingChannelPattern         = Pattern.compile(".*/channel/.*");
    /**
     * The trailing id group is \d*, so it is empty rather than null when no id follows, as for
     * /confirmation/5/more-pros.
     */
    private Pattern ccMoreProsPattern               = Pattern.compile("^(/myhomeadvisor)?/confirmation/(\\d+)/more-pros/?(\\d*)$");
    /**
     * The slash after pay is required: /myprojects/5/pay/ and /myprojects/5/pay/9 match, but
     * /myprojects/5/pay does not.
     */
    private Pattern proInitiatedPaymentPattern      = Pattern.compile("^(/myhomeadvisor)?/myprojects/(\\d+)/pay/(\\d+)?$");
    /**
     * Likewise /booking-flow/ and /booking-flow/12 match, but /booking-flow does not.
     */
    private Pattern fppPaymentInfoPattern           = Pattern.compile("^(/myhomeadvisor)?/booking-flow/(\\d+)?$");

    // Given a deepLinkUrl, this class returns a deep link destination, which encompasses parsing
    // the url into the selected My Projects workflow and decoding out the pertinent params.
    public DeepLinkDestination determineDestinationForUrl(String deepLinkUrl){
        DeepLinkDestination destination = DeepLinkDestination.INSTANCE;
        // The destination is process-wide, so what an earlier link set is cleared first.
        destination.setDestination(MyProjectsDestination.NONE);
        destination.setServiceRequestId(0);
        destination.setServiceProviderId(0);
        destination.setAppointmentId(0);
        destination.setAppointmentBlockId(0);
        destination.setEntityId(0);
        destination.setOL(false);
        destination.setServiceGuarantee(false);
        destination.setShowTinderList(false);
        destination.setSavedUrlParameters(new HashMap<>());
        destination.setDeepLinkUrl(deepLinkUrl);
        try {
            Uri uri = Uri.parse(deepLinkUrl);
            String url  = uri.toString();
            String host = uri.getHost();
            String path = uri.getPath();
            Set<String> queryParameters = uri.getQueryParameterNames();

            Timber.i("Deeplink: %s  --- %s ---- %s :::  %s :::: %s", url, host, path, queryParameters, uri.getPathSegments());

            Matcher myProjectsMatcher             = myProjectsPattern.matcher(path);
            Matcher serviceRequestMatcher              = serviceRequestPattern.matcher(path);
            Matcher matchedProsMatcher              = matchedProsPattern.matcher(path);
            Matcher profileMatcher                = profilePattern.matcher(path);
            Matcher reviewMatcher                 = reviewPattern.matcher(path);
            Matcher rateMatcher                   = ratePattern.matcher(path);
            // These three run on the whole URL string, so their keys may sit in the query or
            // fragment rather than the path.
            Matcher miniProfileMatcher            = miniProfilePattern.matcher(url);
            Matcher rescheduleParamMatcher        = reschedulePattern.matcher(url);
            Matcher messagingChannelMatcher       = messagingChannelPattern.matcher(url);
            Matcher receivedInvitationsMatcher    = receivedInvitationsPattern.matcher(path);
            Matcher ccMoreProsMatcher             = ccMoreProsPattern.matcher(path);
            Matcher proInitiatedPaymentMatcher           = proInitiatedPaymentPattern.matcher(path);
            Matcher fppPaymentInfoMatcher                = fppPaymentInfoPattern.matcher(path);

            // Only the obridex scheme counts as an app URL. The entityID handling below is
            // skipped for it.
            destination.setAndroidUrl("obridex".equals(uri.getScheme()));

            // Only the first match counts. The path patterns are anchored at both ends and begin
            // with different segments, so at most one of them can match. Order therefore matters
            // mainly for the URL-wide messaging pattern, which is reached only when no earlier
            // path pattern matched.
            if(myProjectsMatcher.find()){
                destination.setDestination(MyProjectsDestination.MY_PROJECTS);
            } else if(serviceRequestMatcher.find()) {
                destination.setServiceRequestId(Long.parseLong(serviceRequestMatcher.group(2)));
                // Inside a service request link, a reschedule fragment wins over miniProfile, and
                // links with neither fall through to SR_DETAILS.
                if(rescheduleParamMatcher.find()){
                    // Handling reschedule parameter - this is the appointment id for an SR.
                    destination.setAppointmentId(Long.parseLong(rescheduleParamMatcher.group(1)));

                    // noTimesWork=true stores -1 as the block id. Otherwise
                    // suggestedAvailabilityId is required: if it is absent, Long.parseLong(null)
                    // throws and the catch logs it. The destination then stays NONE, but the
                    // request and appointment ids already set remain.
                    if(uri.getQueryParameter("noTimesWork") != null && uri.getQueryParameter("noTimesWork").equals("true")){
                        destination.setAppointmentBlockId(-1L);
                    } else {
                        destination.setAppointmentBlockId(Long.parseLong(uri.getQueryParameter("suggestedAvailabilityId")));
                    }
                    destination.setDestination(MyProjectsDestination.IB_RESCHEDULE);
                } else if (miniProfileMatcher.find()){
                    destination.setServiceProviderId(Long.parseLong(miniProfileMatcher.group(1)));
                    destination.setDestination(MyProjectsDestination.MINI_PROFILE);
                } else {
                    destination.setDestination(MyProjectsDestination.SR_DETAILS);
                }
                // The raw URL is searched, so template_id 8383 or 8387 anywhere in it sets the OL
                // flag for any of the three service request outcomes above.
                if(deepLinkUrl.contains("template_id=8383") || deepLinkUrl.contains("template_id=8387")) {
                    destination.setOL(true);
                }
            } else if(receivedInvitationsMatcher.find()){
                destination.setDestination(MyProjectsDestination.RECEIVED_INVITATIONS);
                destination.setServiceRequestId(Long.parseLong(receivedInvitationsMatcher.group(2)));
                destination.setOL(true);
                // spId is optional and is searched for in the raw URL; without it the provider id
                // stays 0.
                Pattern proIdPattern = Pattern.compile("spId=(\\d+)");
                Matcher proIdMatcher = proIdPattern.matcher(deepLinkUrl);
                if(proIdMatcher.find()) {
                    destination.setServiceProviderId(Long.parseLong(proIdMatcher.group(1)));
                }
            } else if(matchedProsMatcher.find()){
                destination.setDestination(MyProjectsDestination.SR_DETAILS);
                destination.setServiceRequestId(Long.parseLong(matchedProsMatcher.group(4)));
            } else if(profileMatcher.find()){
                destination.setDestination(MyProjectsDestination.MATCHED_PROFILE);
                destination.setServiceRequestId(Long.parseLong(profileMatcher.group(2)));
                destination.setServiceProviderId(Long.parseLong(profileMatcher.group(3)));
            } else if (reviewMatcher.find()){
                destination.setServiceProviderId(Long.parseLong(reviewMatcher.group(2)));
                // srOID is required: when it is absent the parse throws, the destination stays
                // NONE and only the provider id is set.
                destination.setServiceRequestId(Long.parseLong(uri.getQueryParameter("srOID")));
                // No relationship parameter means the did-you-hire flow; a relationship value
                // other than hired or nothired leaves the destination NONE.
                if (!queryParameters.contains("relationship")) {
                    destination.setDestination(MyProjectsDestination.DID_YOU_HIRE_REVIEW);
                } else if (uri.getQueryParameter("relationship").equals("hired")){
                    destination.setDestination(MyProjectsDestination.HIRED_REVIEW);
                }
                else if (uri.getQueryParameter("relationship").equals("nothired")){
                    destination.setDestination(MyProjectsDestination.NOT_HIRED_REVIEW);
                }
            } else if (rateMatcher.find()){
                destination.setServiceRequestId(Long.parseLong(rateMatcher.group(2)));
                destination.setServiceProviderId(Long.parseLong(rateMatcher.group(3)));
                destination.setDestination(MyProjectsDestination.HIRED_REVIEW);
            } else if(messagingChannelMatcher.find()){
                destination.setDestination(MyProjectsDestination.MESSAGING_CHANNEL);
            } else if(ccMoreProsMatcher.find()) {
                destination.setServiceRequestId(Long.parseLong(ccMoreProsMatcher.group(2)));
                // groupCount is always 3 for this pattern, so the deciding test is whether the id
                // after more-pros is empty; /confirmation/5/more-pros/9 opens the mini profile of
                // pro 9.
                if (ccMoreProsMatcher.groupCount() > 2 && !ccMoreProsMatcher.group(3).isEmpty()) {
                    destination.setServiceProviderId(Long.parseLong(ccMoreProsMatcher.group(3)));
                    destination.setDestination(MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE);
                } else if(uri.getQueryParameterNames().contains("raq")) {
                    destination.setDestination(MyProjectsDestination.CC_REQUEST_QUOTE);
                    destination.setServiceProviderId(Long.parseLong(uri.getQueryParameter("raq")));
                } else if(uri.getQueryParameterNames().contains("request")) {
                    destination.setDestination(MyProjectsDestination.CC_REQUEST_QUOTE);
                    destination.setServiceProviderId(Long.parseLong(uri.getQueryParameter("request")));
                } else {
                    destination.setDestination(MyProjectsDestination.CC_MORE_PROS);
                }
            } else if(proInitiatedPaymentMatcher.find()) {
                destination.setDestination(MyProjectsDestination.PAY_A_PRO);
                destination.setServiceRequestId(Long.parseLong(proInitiatedPaymentMatcher.group(2)));
                // The pro id group is optional. For /myprojects/5/pay/ it is null and the pro id
                // is 0.
                destination.setServiceProviderId(proInitiatedPaymentMatcher.group(3) != null ? Long.parseLong(proInitiatedPaymentMatcher.group(3)) : 0L);
                // Both keys are always put in the map, with null for any parameter the URL lacks.
                Map<String, String> savedUrlParameters = new HashMap<>();
                savedUrlParameters.put("paymentAmount", uri.getQueryParameter("paymentAmount"));
                savedUrlParameters.put("screen", uri.getQueryParameter("screen"));
                destination.setSavedUrlParameters(savedUrlParameters);
            } else if(fppPaymentInfoMatcher.find()) {
                destination.setDestination(MyProjectsDestination.FPP_PAYMENT_INFO);
                // /booking-flow/ with no id yields a null group, so the service request id is 0.
                destination.setServiceRequestId(fppPaymentInfoMatcher.group(2) != null ? Long.parseLong(fppPaymentInfoMatcher.group(2)) : 0L);
                Map<String, String> savedUrlParameters = new HashMap<>();
                savedUrlParameters.put("experience", uri.getQueryParameter("experience"));
                destination.setSavedUrlParameters(savedUrlParameters);
            }

            // entityID is read for any non-obridex URL, even when no pattern matched; a value that
            // is not a whole number is ignored and the id stays 0.
            if(!destination.isAndroidUrl()){
                String entityId = uri.getQueryParameter("entityID");
                if(!TextUtils.isEmpty(entityId)) {
                    try {
                        long id = Long.parseLong(entityId);
                        destination.setEntityId(id);
                    } catch(NumberFormatException nfe){
                        // Not an entity ID
                    }
                }
            }

            // These two flags are read for every URL, and only the exact lowercase value true sets
            // them.
            String serviceGuarantee = uri.getQueryParameter("service_guarantee");
            if(serviceGuarantee != null && serviceGuarantee.equals("true")){
                destination.setServiceGuarantee(true);
            }

            String showTindersList = uri.getQueryParameter("showTinderList");
            if(showTindersList != null && showTindersList.equals("true")){
                destination.setShowTinderList(true);
            }

        } catch(Exception ex) {
            // Everything set before the failing step is kept, and nothing after it runs, so the
            // later flags are not read.
            Timber.e(ex, "Exception processing url");
        }

        // The same shared instance comes back on every call, so a caller that keeps it will see it
        // change when the next URL is parsed.
        return destination;
    }
}
