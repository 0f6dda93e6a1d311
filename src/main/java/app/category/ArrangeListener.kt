package app.category

typealias ArrangeListener = DisplayTypeListener
