// Stand-in for the TNK offerwall SDK's error display (the TnkError.handleError extension of
// com.tnkfactory.ad.basic, an ad SDK no registry serves): a list that failed to load tells the user why.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.Toast
import com.tnkfactory.ad.TnkError

fun TnkError.handleError(view: View) {
    Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
}
