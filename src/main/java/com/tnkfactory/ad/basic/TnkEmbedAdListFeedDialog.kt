/*
 * Full-screen dialog fragment that inflates the extra list popup layout. onCreate applies a
 * no-title full-screen style there because DialogFragment reads the style when it creates its
 * dialog.
 */
package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkOfferwall

class TnkEmbedAdListFeedDialog(val tnkOfferwall: TnkOfferwall) : DialogFragment(R.layout.com_tnk_offerwall_extra_list_popup) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.tnk_full_screen_dialog);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }
}
