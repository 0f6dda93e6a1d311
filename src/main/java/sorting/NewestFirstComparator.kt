/*
 * Comparator that orders FileData by date, latest first.
 */
package sorting

import files.FileData

// Order inside a duplicate group (id 6): newest first, so the most recent copy is the one kept.
class NewestFirstComparator(@JvmField val id: Int) : Comparator<FileData> {
    /**
     * Comparing b to a reverses the ascending date order.
     */
    override fun compare(a: FileData, b: FileData): Int = b.date.compareTo(a.date)
}
