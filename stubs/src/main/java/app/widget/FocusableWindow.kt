// Stand-in for DivKit's back-key listener type (renamed) (library code not served here): only the members this app calls.
package app.widget

interface FocusableWindow
