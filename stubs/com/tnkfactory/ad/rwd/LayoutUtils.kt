// Stand-in for the TNK offerwall SDK's view builders (com.tnkfactory.ad.rwd.LayoutUtils, an ad SDK no
// registry serves): each makes the plain view with the layout params and id given.
package com.tnkfactory.ad.rwd

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

object LayoutUtils {
    private fun <T : View> T.with(params: ViewGroup.LayoutParams, id: Int): T = also { it.layoutParams = params; it.id = id }

    @JvmStatic
    fun inflateRelativeLayout(context: Context, params: ViewGroup.LayoutParams, id: Int) = RelativeLayout(context).with(params, id)

    @JvmStatic
    fun inflateTextView(context: Context, params: ViewGroup.LayoutParams, id: Int) = TextView(context).with(params, id)

    @JvmStatic
    fun inflateButton(context: Context, params: ViewGroup.LayoutParams, id: Int) = Button(context).with(params, id)

    @JvmStatic
    fun inflateWebView(context: Context, params: ViewGroup.LayoutParams, id: Int) = WebView(context).with(params, id)

    @JvmStatic
    fun inflateProgressBar(context: Context, params: ViewGroup.LayoutParams, id: Int) = ProgressBar(context).with(params, id)

    @JvmStatic
    fun getViewById(activity: Activity?, id: Int): View? = activity?.findViewById(id)
}
