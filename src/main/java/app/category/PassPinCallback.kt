package app.category

/** Links a PassPinView to the SafeBoxPwdItem and holder it sits in. */
class PassPinCallback(val item: SafeBoxPwdItem, val holder: PassPinHolder) : ui.filelist.PassPinCallback
