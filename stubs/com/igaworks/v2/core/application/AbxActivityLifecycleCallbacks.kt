// Stand-in for the IGAWorks AdBrix SDK's AbxActivityLifecycleCallbacks (com.igaworks.v2.core.application,
// an ad-attribution service not served by any registry here): it tracks no activity.
package com.igaworks.v2.core.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AbxActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
