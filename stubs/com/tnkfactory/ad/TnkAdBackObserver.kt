// Stand-in for the TNK offerwall SDK's back-press contract (com.tnkfactory.ad.TnkAdBackObserver and
// TnkOnBackPressListener, an ad SDK no registry serves): views of the offerwall that want the back key
// register with the observer, which asks them in turn.
package com.tnkfactory.ad

interface TnkAdBackObserver {
    fun addObserver(backPressListener: TnkOnBackPressListener)

    fun removeObserver(backPressListener: TnkOnBackPressListener)

    /** true when a registered view took the back key. */
    fun tnkOnBackPressed(): Boolean
}

interface TnkOnBackPressListener {
    /** -1: taken, drop me; 0: not taken; 1: taken, keep me. */
    fun onBackPressed(): Int
}
