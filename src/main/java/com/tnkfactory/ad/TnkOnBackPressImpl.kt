/*
 * Keeps an ordered list of back-press listeners and lets only the first one handle each back
 * press; its return code decides whether it stays registered.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
class TnkOnBackPressImpl : TnkAdBackObserver {

    val arrBackPressListener = arrayListOf<TnkOnBackPressListener>()
    override fun addObserver(backPressListener: TnkOnBackPressListener) {
        // Duplicates are ignored, so a listener is registered at most once.
        if (!arrBackPressListener.contains(backPressListener))
            arrBackPressListener.add(backPressListener)
    }

    override fun removeObserver(backPressListener: TnkOnBackPressListener) {
        arrBackPressListener.remove(backPressListener)
    }

    override fun tnkOnBackPressed(): Boolean {
        if (arrBackPressListener.isEmpty()) {
            return false
        }

        // Only the earliest-added listener is asked; later ones wait until it is removed.
        val onBackImpl: TnkOnBackPressListener = arrBackPressListener.first()
        return try {
            // -1: consume and remove, 0: not consumed, 1: consume and keep, other: consume and remove
            when (onBackImpl.onBackPressed()) {
                -1 -> {
                    arrBackPressListener.remove(onBackImpl)
                    true
                }
                0 -> false
                1 -> true
                else -> {
                    arrBackPressListener.remove(onBackImpl)
                    true
                }
            }
        } catch (e: Exception) {
            // A listener that throws is dropped, and the press still counts as consumed.
            arrBackPressListener.remove(onBackImpl)
            true
        }
    }
}
