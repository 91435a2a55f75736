/*
 * Holds two untyped fields, first and second, whose meaning depends on kind. For kind 2, first is
 * a five-slot list indexed by a MotionEvent tool type, and second is the fallback. For other kinds
 * passed to the (what, kind) constructor, the value is wrapped in a MutableStateFlow with a
 * counter. Kind 3 acts as a pair with value equality, and onComplete reads the fields as a task
 * registry and a completion source. Methods cast the fields without checking kind, so each method
 * must only be called on a holder built for it.
 */
package androidx.media3.exoplayer

import android.app.AlertDialog
import android.view.MotionEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import util.ResourceUtils
import i0.SlotPair
import java.util.Arrays
import kotlinx.coroutines.flow.MutableStateFlow
import common.Tuple
import x9.TaskRegistry

class ValueHolder : OnCompleteListener<Any?>
{
    var kind: Int = 0
    var first: Any? = null
    var second: Any? = null

    constructor(kind:Int){
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?)
    {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 4 puts the dialog in first and the API call in second, the reverse of the parameter
     * order.
     */
    constructor(taskApiCall: com.google.android.gms.common.api.internal.i1_2, dialog: AlertDialog):this(4,dialog, taskApiCall)
    constructor(bundleMapValue: String) : this(5,bundleMapValue,null)
    /**
     * Takes the state-flow branch below with kind 1 and a null value.
     */
    constructor() : this(null, 1)

    constructor(what: Any?, kind: Int){
        this.kind = kind
        // Kind 2 starts every slot empty and requires a non-null default in second. Other kinds
        // seed the flow with counter Int.MIN_VALUE, so the first publishNext gives Int.MIN_VALUE +
        // 1.
        when (kind) {
            2 -> {
                this.first = Arrays.asList<Any?>(null, null, null, null, null)
                ResourceUtils.checkArgument(what != null)
                this.second = what
            }
            else -> {
                val state = MutableStateFlow(Tuple(Int.MIN_VALUE, what))
                first = state
                second = androidx.paging.p_2(state)
            }
        }
    }

    fun clear() {
        first = null
        second = null
    }

    fun lookupByToolType(event: MotionEvent): Any? {
        return when (kind) {
            else -> {
                // The first pointer's tool type, 0 to 4, indexes the five slots, and an unset slot
                // falls back to second. For example, if only the stylus slot (2) is set, a finger
                // (1) gets the default.
                val result = (first as List<*>)[event.getToolType(0)]
                result ?: second
            }
        }
    }

    fun publishNext(data: Any) {
        // The counter rises by one per call, so two publishes of equal data still carry different
        // first elements.
        val mutableStateFlow = first as MutableStateFlow<Tuple<*, *>>
        val value = mutableStateFlow.value
        mutableStateFlow.value = Tuple((value.first as Number).toInt() + 1, data)
    }

    fun setSlot(index: Int, value: Any?) {
        // A slot can be filled only once: the index must be 0 to 4 and the slot still null.
        ResourceUtils.checkArgument(index >= 0 && index <= 4)
        ResourceUtils.checkState(null, (first as List<Any?>)[index] == null)
        (first as MutableList<Any?>)[index] = value
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Equality is checked against SlotPair instances and other kind-3 holders, and hashCode
            // below uses the same two fields.
            3 -> (other is SlotPair && other.first == this.first && other.second == this.second) ||
                (other is ValueHolder && other.kind == 3 && other.first == this.first && other.second == this.second)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Null fields hash as 0, so two nulls give 0; xor combines the same two fields that
            // equals compares.
            3 -> (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Removes the completion source from the registry's pending collection under its lock,
        // whatever the task's outcome.
        val taskRegistry = first as TaskRegistry
        val taskCompletionSource = second as TaskCompletionSource<*>
        synchronized(taskRegistry.lock) {
            taskRegistry.pending.remove(taskCompletionSource)
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> "Pair{$first $second}"
            else -> super.toString()
        }
    }
}
