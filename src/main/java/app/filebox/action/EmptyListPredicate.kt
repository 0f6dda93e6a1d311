/*
 * Acts as a predicate chosen by kind. Kinds 0 to 3 cast the argument to ArrayList and test whether
 * it is empty. Any other kind casts it to Int and compares it with the file_base_color resource
 * id. The companion holds one shared instance for each kind from 0 to 4.
 */
package app.filebox.action

import com.file.manager.toolbox.spfiles.R
import java.util.ArrayList

class EmptyListPredicate(val kind: Int) : (Any) -> Boolean {

    fun isEmpty( list: ArrayList<*>): Boolean {
        return when (this.kind) {
            0-> list.isEmpty()
            1-> list.isEmpty()
            2-> list.isEmpty()
            3-> list.isEmpty()
            else -> list.isEmpty()
        }

    }



    override operator fun invoke(p1: Any): Boolean = when (this.kind) {
        0-> this.isEmpty(p1 as ArrayList<*>)
        1-> this.isEmpty(p1 as ArrayList<*>)
        2-> this.isEmpty(p1 as ArrayList<*>)
        3-> this.isEmpty(p1 as ArrayList<*>)
        else -> (p1 as Int) ==R.color.file_base_color

    }

    companion object {
        @JvmField val FIRST = EmptyListPredicate(0)
        @JvmField val SECOND = EmptyListPredicate(1)
        @JvmField val THIRD = EmptyListPredicate(2)
        @JvmField val FOURTH = EmptyListPredicate(3)
        @JvmField val FIFTH = EmptyListPredicate(4)
    }
}
