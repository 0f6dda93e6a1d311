/*
 * Comparator that orders FileData by size, largest first.
 */
package sort

import files.FileData

// Order inside a similar-photos group (id 7): largest file first, so the fullest-quality photo is the one kept.
class LargestFirstComparator(@JvmField val id: Int) : Comparator<FileData> {
    /**
     * The operands are swapped, so sizes 9 and 5 put 9 first.
     */
    override fun compare(a: FileData, b: FileData): Int = b.size.compareTo(a.size)
}
