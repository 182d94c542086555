/*
 * Tracks the live MainActivity for MyApplication through two of the activity lifecycle callbacks;
 * the other five do nothing.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import de.lordenor.masteryachting.MyApplication
import de.lordenor.masteryachting.main.MainActivity

/**
 * Keeps MyApplication.mainActivity pointing at the live MainActivity, so refreshViews can close
 * its databases and log out.
 */
class AppLifecycleCallbacks(private val app: MyApplication) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only a MainActivity is recorded, and a newly created one replaces any earlier one.
        if (activity is MainActivity) {
            app.mainActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer MainActivity: if A is replaced by B and A is destroyed
        // afterwards, the reference to B stays.
        if (app.mainActivity === activity) {
            app.mainActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
