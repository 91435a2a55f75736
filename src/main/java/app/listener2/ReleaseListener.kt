/*
 * Declares a single no-argument callback, onRelease, for implementers to define.
 */
package app.listener2

interface ReleaseListener {
    fun onRelease()
}
