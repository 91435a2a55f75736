/*
 * Maps one character to a regex literal string through Pattern.quote.
 */
package kr.co.dalnoria.player.view.fragments.watch

import java.util.regex.Pattern

object QuoteCharMapper : Function1<Char, String> {
    override fun invoke(p1: Char): String {
        return Pattern.quote(p1.toString())
    }
}
