/*
 * Single-method hook called to signal that some work has finished.
 */
package app.store;

public interface Callback {
    void onFinished();
}
