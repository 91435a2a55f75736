/*
 * Enumerates the two view kinds, Heart and SpecialHeart, as plain constants.
 */
package kr.co.dalnoria.player.view.fragments.heart.base

enum class ViewType{
    Heart,
    SpecialHeart
}
