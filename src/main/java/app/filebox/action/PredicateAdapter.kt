/*
 * Adapts an EmptyListPredicate to java.util.function.Predicate by invoking it as a one-argument
 * function and casting the result to Boolean.
 */
package app.filebox.action

import java.util.function.Predicate

class PredicateAdapter(
    function: EmptyListPredicate
) : Predicate<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val function = function as Function1<Any?, Any?>

    override fun test(
        t: Any?
    ): Boolean {

        return function.invoke(
            t
        ) as Boolean
    }
}
