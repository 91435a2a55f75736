/*
 * Adapts a function to a LiveData Observer, forwarding each change to it, while equality and hash
 * follow the wrapped function so adapters around the same function compare equal.
 */
package kr.co.dalnoria.player.view.fragments.watch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	private val function: (Any?) -> Unit = function
	override fun onChanged(t: Any?) {
		function.invoke(t)
	}

	override fun equals(obj: Any?): Boolean {
		return obj is Observer<*> && obj is FunctionAdapter && function == (obj as FunctionAdapter).functionDelegate
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
