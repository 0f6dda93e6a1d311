package app.category

typealias DownloadOptionHolder = FileItemHolder2
