// Stand-in for androidx.collection's ArrayMap under its renamed package (the real map underneath): only the members this app calls.
package collection

open class DefaultMap<K, V> : SimpleMap<K, V>()
