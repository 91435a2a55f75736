/*
 * Returns true once the given time is now or already past.
 */
package kr.co.dalnoria.player.vm

import org.joda.time.DateTime

object ExpiredTimeFilter : (DateTime) -> Boolean {
    override fun invoke(p: DateTime): Boolean {
        return System.currentTimeMillis() - p.millis >= 0
    }
}
