/*
 * Lazily creates the shared c_2 instance kept in c_2.b, guarded by lock c_2.a. The first creation
 * also opens the com.skydoves.balloon preferences with mode 0.
 */
package app.balloon

import com.skydoves.balloon.a_2
import com.skydoves.balloon.c_2

class SharedPrefsFactory(private val balloon: a_2) : () -> Any? {
    override fun invoke(): Any? {
        val lock = c_2.a
        val context = balloon.a
        var instance = c_2.b
        // Double-checked creation of the shared singleton
        if (instance == null) {
            synchronized(lock) {
                // Re-reading under the lock stops a waiting thread from creating a second
                // instance.
                instance = c_2.b
                if (instance == null) {
                    instance = c_2()
                    c_2.b = instance
                    context.getSharedPreferences("com.skydoves.balloon", 0)
                }
            }
        }
        return instance
    }
}
