/*
 * Defines a keyed, composable context in which every element is itself a context holding just its
 * own key. Contexts are joined with plus, and an incoming element replaces any existing one that
 * has the same key.
 */
package apollo.api.execution

interface ExecutionContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: (R, Element) -> R): R
    /**
     * Folds each incoming element into the accumulator after removing any element with the same
     * key; for example, adding element A to a context holding only another A yields the new A
     * alone rather than a combined context.
     */
    operator fun plus(context: ExecutionContext): ExecutionContext {
        return if (context === EmptyContext) this else {
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                when (removed) {
                    EmptyContext -> element
                    else -> CombinedContext(removed, element)
                }
            }
        }
    }
    fun minusKey(key: Key<*>): ExecutionContext
    interface Key<E : Element>

    interface Element: ExecutionContext {
        val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * A lone element removed by its own key leaves the empty context, which plus tests for to
         * avoid wrapping it.
         */
        override fun minusKey(key: Key<*>): ExecutionContext =
            if (this.key == key) EmptyContext else this
    }

    companion object {
        @JvmField
        val Empty: ExecutionContext = EmptyContext
    }
}
