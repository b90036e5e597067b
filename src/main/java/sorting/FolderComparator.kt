/*
 * Sorts picker folders, with each key deciding only when the keys before it tie.
 */
package sorting

import app.picker.PickerFolder

/**
 * Orders album folders by their folderOrder, then the fuller folder first, then by name.
 */
class FolderComparator : Comparator<PickerFolder> {
    override fun compare(lhs: PickerFolder, rhs: PickerFolder): Int {
        if (lhs.folderOrder != rhs.folderOrder) return lhs.folderOrder.compareTo(rhs.folderOrder)
        // The operands are swapped to get descending counts, so a folder of 40 files comes before
        // one of 12.
        if (lhs.folderFileCount != rhs.folderFileCount) return rhs.folderFileCount.compareTo(lhs.folderFileCount)
        // A null name counts as empty, so it sorts before any named folder.
        return (lhs.folderName ?: "").compareTo(rhs.folderName ?: "")
    }
}
