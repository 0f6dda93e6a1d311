package ui.filelist

/** Marker type of PassPinView.mCallback. */
interface PassPinCallback
