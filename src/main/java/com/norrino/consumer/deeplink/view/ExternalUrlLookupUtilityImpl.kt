/*
 * Decides where an incoming URL opens. canAppOpenUrl reports whether this package is among the
 * activities that resolve a view intent for the URL. launchUrlCustomTab picks a browser for the
 * URL and reports the choice to the view, which starts the activity and finishes itself.
 */
package com.norrino.consumer.deeplink.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class ExternalUrlLookupUtilityImpl : ExternalUrlLookupUtility {

    /**
     * Checks whether this app can open the given url and returns the view intent for it.
     *
     * */
    override fun canAppOpenUrl(url: String, packageManager: PackageManager): Pair<Boolean, Intent> {
        // The flag is set only when a resolver's toString text contains the package name; the
        // intent is then pinned to that package. Otherwise the returned intent is the unpinned
        // view intent.
        var isUrlOpenInObriDexApp = false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val list = packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in list) {
            val stringInfo = resolveInfo.toString()
            if (stringInfo.contains("com.norrino.consumer")) {
                intent.setPackage("com.norrino.consumer")
                isUrlOpenInObriDexApp = true
                break
            }
        }

        return isUrlOpenInObriDexApp to intent
    }

    override fun launchUrlCustomTab(url: String, view: ExternalUrlLookupDeepLinkView, packageManager: PackageManager) {

        // This exact URL string skips browser lookup and goes to the default activity.
        if (url == "http://www.tradesmatch.example") {
            view.launchDefaultActivity()
        } else {

            // The query uses a fixed generic web URL rather than the input URL, so the resulting
            // list is the installed browsers, not the apps that claim this link.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val resInfo = packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val intentList = mutableListOf<Intent>()

            if (resInfo.isNotEmpty()) {
                for (info in resInfo) {
                    val viewV = Intent(Intent.ACTION_VIEW)
                    viewV.data = Uri.parse(url)
                    viewV.setPackage(info.activityInfo.packageName)
                    // Assigning flags replaces any flags already present with
                    // FLAG_ACTIVITY_CLEAR_TASK alone.
                    viewV.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intentList.add(viewV)

                    val cls = info.activityInfo.name
                    // The first resolver whose class name contains "chrome" ends the search. If
                    // its package offers the custom-tabs service, the URL opens in a tab;
                    // otherwise its plain view intent is started. Either way the method returns
                    // before any chooser is built.
                    if (cls.contains("chrome")) {
                        val serviceIntent = Intent()
                        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                        serviceIntent.setPackage(info.activityInfo.packageName)
                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                            view.openInCustomTabs(url, info.activityInfo.packageName)
                            return
                        } else {
                            view.startDeepLinkActivity(viewV)
                            view.finish()
                            return
                        }
                    }
                }

                // Example: with three browsers and none matching the check above, the first
                // becomes the chooser's target and the other two become its initial intents. An
                // empty query result starts nothing and does not finish the view.
                if (intentList.size == 1) {
                    view.startDeepLinkActivity(intentList[0])
                    view.finish()
                } else if (intentList.size > 1) {
                    val chooser = Intent.createChooser(
                            intentList.removeAt(0),
                            "Select browser"
                    )

                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
                    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    view.startDeepLinkActivity(chooser)
                    view.finish()
                }
            }
        }
    }

}
