package app.category

typealias ArrangeClickListener = ViewModeClickListener
