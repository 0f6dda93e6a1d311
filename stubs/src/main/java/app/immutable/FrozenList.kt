// Stand-ins for Guava's ImmutableList, RegularImmutableList and ImmutableMap.Builder (renamed) (library code not served here): only the members this app calls.
package app.immutable

open class FrozenList {
    open val count: Int get() = 0
    /**
     * Gives null for any index, while Guava's list throws when the index is out of range.
     */
    open fun get(index: Int): Any? = null
    open fun <T> toArray(array: Array<T>): Array<T> = array

    companion object {
        @JvmField val EMPTY_CURSOR: Any? = null
    }
}

open class ArrayFrozenList : FrozenList() {
    companion object {
        @JvmField val EMPTY: FrozenList = ArrayFrozenList()
    }
}

open class FrozenMapBuilder(expectedSize: Int) {
    open fun put(key: Any?, value: Any?): FrozenMapBuilder = this
    open fun build(): Any? = null
}
