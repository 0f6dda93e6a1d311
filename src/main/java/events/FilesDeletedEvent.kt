/*
 * Event class that carries a list of FileData entries supplied at construction.
 */
package events

import files.FileData

class FilesDeletedEvent(val files: List<FileData>)
