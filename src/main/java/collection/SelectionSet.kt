/*
 * Keeps insertion order and rejects duplicates, as LinkedHashSet does; capacity only sets the
 * initial table size.
 */
package collection

/**
 * Set of selected rows or files; count and itemCount are its size.
 */
class SelectionSet<E>(capacity: Int = 0) : LinkedHashSet<E>(capacity) {
    val count: Int get() = size
    val itemCount: Int get() = size
}
