/*
 * Selects which of the network dialog's two layouts is shown.
 */
package kr.co.dalnoria.player.view.fragments.network

enum class ViewType {
    UNCONNECTED,
    MOBILEDATABLOCK
}
