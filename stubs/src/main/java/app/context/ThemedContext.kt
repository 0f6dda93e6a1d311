// Stand-in for DivKit's themed Div context (renamed) (library code not served here): only the members this app calls.
package app.context

open class ThemedContext(base: android.content.Context) : android.content.ContextWrapper(base)
