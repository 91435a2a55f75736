/*
 * Abstracts closing a bottom sheet behind one dismiss call.
 */
package kr.co.dalnoria.player.view.fragments.message

interface BottomSheetDismisser {
    fun dismiss()
}
