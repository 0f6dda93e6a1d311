// Stand-in for Guava's Ints.IntArrayAsList (renamed) (library code not served here): only the members this app calls.
package app.primitives

open class IntArrayView(array: IntArray?, start: Int, end: Int) : AbstractList<Int>() {
    /**
     * Always 0 here; Guava gives end minus start, and get returns array[start + index].
     */
    override val size: Int get() = 0
    override fun get(index: Int): Int = 0
}
