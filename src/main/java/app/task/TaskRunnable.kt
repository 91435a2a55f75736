/*
 * Wraps deferred work as a Runnable. Arguments are stored untyped at construction and cast only in
 * run, so a wrong argument surfaces as ClassCastException on whichever thread runs the task.
 */
package app.task

import android.content.Context
import com.tnkfactory.ad.ServiceCallback
import com.tnkfactory.ad.rwd.api.ServiceTask
import com.tnkfactory.framework.vo.ValueObject
import kotlin.jvm.internal.c0_2

// Runs one of two deferred tasks, chosen by [kind], with the captured arguments.
class TaskRunnable(
    val target: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val taskParams = target as Renderer.TaskParams
                val renderer = second as Renderer
                // Kind 0 unpacks input and extra from the task params and renders them with the
                // given context and callback; any other kind goes to ServiceTask.a.
                renderer.render(
                    taskParams.input,
                    taskParams.extra,
                    third as TaskContext,
                    fourth as TaskCallback
                )
            }
            else -> ServiceTask.a(
                target as ServiceCallback,
                second as Context,
                third as ValueObject,
                fourth as c0_2
            )
        }
    }
}
