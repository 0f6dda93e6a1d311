// Stand-in for Glide's ArrayPool (library code not served here): only the members this app calls.
package pool

interface BytePool {
    fun get(type: Class<*>, size: Int): Any?
}
