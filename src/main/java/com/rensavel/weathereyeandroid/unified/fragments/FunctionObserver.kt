/*
 * Adapts a plain function to a LiveData Observer, handing each received value straight to it.
 * Equality and hash follow the wrapped function, so two wrappers around one function are equal.
 * Anything that is not both an Observer and a FunctionAdapter is never equal to it.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        @Suppress("RedundantIf")
        return if (other !is Observer<*> || other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
