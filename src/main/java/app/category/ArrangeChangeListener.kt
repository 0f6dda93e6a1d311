package app.category

typealias ArrangeChangeListener = DisplayChangeCallback
