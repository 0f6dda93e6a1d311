// Stand-in for Guava's ImmutableList (library code not served here): only the members this app calls.
package collect

object ImmutableSeq {
    /**
     * Gives a mutable list that accepts nulls; Guava's copyOf is immutable and throws on null
     * elements.
     */
    @JvmStatic
    fun copyOf(elements: Collection<*>): List<Any?> = ArrayList(elements)
}
