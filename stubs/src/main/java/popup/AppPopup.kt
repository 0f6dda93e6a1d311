// Stand-in for the popup that TouchListener id 4 dismisses on an outside touch (a class the recovered
// code names but does not hold; nothing builds that id): only the members this app calls.
package popup

open class AppPopup {
    open fun dismiss() {}
}
