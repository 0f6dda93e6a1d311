package dialog

/** Marks the delete dialog's callback; DeleteConfirmClickListener casts it to ActivityEventHandler. */
interface SelectionCallback
