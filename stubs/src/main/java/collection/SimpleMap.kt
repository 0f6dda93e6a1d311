// Stand-in for androidx.collection's SimpleArrayMap under its renamed package (the real map underneath): only the members this app calls.
package collection

open class SimpleMap<K, V> : androidx.collection.SimpleArrayMap<K, V>()
