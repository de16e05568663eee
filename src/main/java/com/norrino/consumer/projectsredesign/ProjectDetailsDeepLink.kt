/*
 * Parses and builds deep links to the project-details screen, wrapping the URL string in an OkHttp
 * HttpUrl. Reads take the service request id from the path using the companion regex and take
 * flags and ids from query parameters, falling back to -1, null, false or UNKNOWN when a value is
 * absent or unparseable. Builder edits an HttpUrl.Builder, either fresh or copied from an existing
 * link. Each setter removes a parameter before adding it, so a parameter appears at most once.
 * build yields the string, and buildDeepLink parses it back into a new instance.
 */
package com.norrino.consumer.projectsredesign

import android.net.Uri
import com.squareup.okhttp.HttpUrl

class ProjectDetailsDeepLink(val url: String) {

    private val uri = HttpUrl.parse(url)

    constructor(uri: Uri): this(url = uri.toString())

    /**
     * Recomputed on each read. For "/myhomeadvisor/projectdetails/123" group 2 gives 123. For
     * "/projectdetails/45/photos" it gives 45, since the pattern is anchored only at the start. A
     * path with no digits there, or a number too large for a Long, yields -1.
     */
    val srOid: Long get() {
        return uri.encodedPath()
            ?.let { uri ->
                regex.find(uri)
                    ?.groupValues?.getOrNull(2)?.toLongOrNull()
            } ?: -1
    }

    fun getTemplateId(): String? {
        return uri.queryParameter(TEMPLATE_ID)
    }

    fun hasTemplate(template: ProjectDetailsTemplate): Boolean {
        // The query value is converted to Int first, so a missing or non-numeric id is looked up
        // as null.
        return template.templateIds.contains(getTemplateId()?.toIntOrNull())
    }

    val appointmentExternalId by lazy {
        uri.queryParameter(APPOINTMENT_EXTERNAL_ID)
    }

    /**
     * Lazy is enough because the parsed URL never changes. String.toBoolean ignores case, so
     * "TRUE" gives true while "1" or "yes" gives false.
     */
    val goToPhotos: Boolean by lazy {
        uri.queryParameter(GO_TO_PHOTOS)
            ?.let { goToPhotosStr -> true == goToPhotosStr.toBoolean() }
            ?: false
    }

    val fromNotification: Boolean by lazy {
        uri.queryParameter(FROM_PUSH)
            ?.let { fromPush -> true == fromPush.toBoolean() }
            ?: false
    }

    /**
     * Same result as the flags above: an absent parameter or any text other than a
     * case-insensitive "true" gives false.
     */
    val isMarketplace: Boolean by lazy {
        uri.queryParameter(IS_MARKETPLACE)
            ?.toBoolean()
            ?: false
    }

    /**
     * Unlike the lazy properties, this and the two getters below re-read the query on every call.
     */
    fun getShouldLaunchMyProjectsOnBackPressed(): Boolean {
        return uri.queryParameter(SHOULD_LAUNCH_MY_PROJECTS_ON_BACK)
            ?.let { shouldLaunchMyProjectsOnBackPressedStr ->
                true == shouldLaunchMyProjectsOnBackPressedStr.toBoolean()
            }
            ?: false
    }

    fun getShouldShowBottomBar(): Boolean {
        return uri.queryParameter(SHOULD_SHOW_BOTTOM_BAR)
            ?.let { shouldShowBottomBarStr ->
                true == shouldShowBottomBarStr.toBoolean()
            }
            ?: false
    }

    fun getShowProReschedule(): Boolean {
        return uri.queryParameter(SHOULD_LAUNCH_PRO_RESCHEDULE)
            ?.let { shouldLaunchPbReschedule ->
                true == shouldLaunchPbReschedule.toBoolean()
            }
            ?: false
    }

    /**
     * A missing parameter or a name that matches no constant falls back to UNKNOWN.
     */
    fun getProRescheduleEntryPoint(): PBEntryPoint {
        return uri.queryParameter(PRO_RESCHEDULE_ENTRY_POINT)
            ?.let { entryPoint ->
                PBEntryPoint.values().firstOrNull { it.name == entryPoint }
            }
            ?: PBEntryPoint.UNKNOWN
    }

    /**
     * The copy keeps the current path and parameters, but Builder's init immediately sets both the
     * back-press and bottom-bar flags to true. Callers wanting false must set them again
     * afterwards.
     */
    fun builder(): Builder {
        return Builder(uri.newBuilder())
    }

    /**
     * The default starts with only a scheme and host, so the path stays at the root until srOid is
     * called.
     */
    class Builder(
        private val uri: HttpUrl.Builder = HttpUrl.Builder().scheme("https").host("consumer-app.example")
    ) {
        /**
         * Runs before any setter the caller chains, so these two flags default to true but can
         * still be overridden.
         */
        init {
            shouldLaunchMyProjectsOnBackPressed(true)
            shouldShowBottomBar(true)
        }

        fun srOid(srOid: Long): Builder {
            // Always writes the /myhomeadvisor prefix, which the read-side regex treats as
            // optional.
            uri.encodedPath("/myhomeadvisor/projectdetails/$srOid")
            return this
        }

        fun templateId(templateId: String?): Builder {
            // Removing first keeps a single value across repeated calls, and passing null clears
            // the parameter.
            uri.removeAllQueryParameters(TEMPLATE_ID)
            if (templateId != null) {
                uri.addQueryParameter(TEMPLATE_ID, templateId)
            }
            return this
        }

        fun appointmentExternalId(appointmentExternalId: String?): Builder {
            // Unlike templateId, a null argument leaves any existing value untouched rather than
            // clearing it.
            appointmentExternalId?.let {
                uri.removeAllQueryParameters(APPOINTMENT_EXTERNAL_ID)
                uri.addQueryParameter(APPOINTMENT_EXTERNAL_ID, appointmentExternalId)
            }
            return this
        }

        fun isMarketplace(isMarketplace: Boolean): Builder {
            uri.removeAllQueryParameters(IS_MARKETPLACE)
            uri.addQueryParameter(IS_MARKETPLACE, isMarketplace.toString())
            return this
        }

        fun goToPhotos(goToPhotos: Boolean): Builder {
            uri.removeAllQueryParameters(GO_TO_PHOTOS)
            uri.addQueryParameter(GO_TO_PHOTOS, goToPhotos.toString())
            return this
        }

        fun fromPush(fromNotification: Boolean): Builder {
            uri.removeAllQueryParameters(FROM_PUSH)
            uri.addQueryParameter(FROM_PUSH, fromNotification.toString())
            return this
        }

        fun shouldLaunchMyProjectsOnBackPressed(shouldLaunchMyProjectsOnBackPressed: Boolean): Builder {
            uri.removeAllQueryParameters(SHOULD_LAUNCH_MY_PROJECTS_ON_BACK)
            uri.addQueryParameter(
                SHOULD_LAUNCH_MY_PROJECTS_ON_BACK,
                shouldLaunchMyProjectsOnBackPressed.toString()
            )
            return this
        }

        fun shouldShowBottomBar(shouldShowBottomBar: Boolean): Builder {
            uri.removeAllQueryParameters(SHOULD_SHOW_BOTTOM_BAR)
            uri.addQueryParameter(
                SHOULD_SHOW_BOTTOM_BAR,
                shouldShowBottomBar.toString()
            )
            return this
        }

        fun showProReschedule(showProReschedule: Boolean, entry: PBEntryPoint): Builder {
            // The flag and the entry point are always written together, so an entry point is
            // recorded even when the flag is false.
            uri.removeAllQueryParameters(SHOULD_LAUNCH_PRO_RESCHEDULE)
            uri.addQueryParameter(
                SHOULD_LAUNCH_PRO_RESCHEDULE,
                showProReschedule.toString()
            )

            // The enum name is written so getProRescheduleEntryPoint can restore it by name.
            uri.removeAllQueryParameters(PRO_RESCHEDULE_ENTRY_POINT)
            uri.addQueryParameter(
                PRO_RESCHEDULE_ENTRY_POINT,
                entry.name
            )
            return this
        }

        fun build(): String {
            // OkHttp's build needs a scheme and host; the default constructor argument supplies
            // both.
            return uri.build()
                .toString()
        }

        fun buildDeepLink(): ProjectDetailsDeepLink {
            // Round-tripping through the string means the new instance reads exactly what was
            // encoded.
            return ProjectDetailsDeepLink(build())
        }
    }

    companion object {
        const val TEMPLATE_ID = "template_id"
        const val SOURCE = "source"
        const val APPOINTMENT_EXTERNAL_ID = "appointmentExternalId"
        const val GO_TO_PHOTOS = "goToPhotos"
        const val FROM_PUSH = "fromPush"
        const val SHOULD_LAUNCH_MY_PROJECTS_ON_BACK =
            "shouldLaunchMyProjectsOnBackPressed"
        const val SHOULD_SHOW_BOTTOM_BAR = "shouldShowBottomBar"
        const val SHOULD_LAUNCH_PRO_RESCHEDULE = "proReschedule"
        const val PRO_RESCHEDULE_ENTRY_POINT = "proRescheduleEntry"
        const val IS_MARKETPLACE = "isMarketplace"

        // Group 2 holds the numeric service request id
        val regex by lazy { "^(/myhomeadvisor)?/projectdetails/(\\d+)".toRegex() }
    }
}
