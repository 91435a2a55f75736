/*
 * Defines a fragment whose view-created hook only calls the superclass and adds no behavior of its
 * own.
 */
package com.tnkfactory.ad.rwd

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

class AdMainFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
