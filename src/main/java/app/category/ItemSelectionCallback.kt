package app.category

/** Marker for handlers of item selection. */
interface ItemSelectionCallback
