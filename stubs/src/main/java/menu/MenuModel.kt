// Stand-in for appcompat's MenuBuilder (library code not served here): only the members this app calls.
package menu

open class MenuModel {
    class Entry { var clickListener: Any? = null }
    val items: MutableList<Entry> = ArrayList()
    open fun addItem(group: Int, id: Int, order: Int, title: CharSequence): Entry = Entry().also { items.add(it) }
}
