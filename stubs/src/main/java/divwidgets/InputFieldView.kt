// Stand-in for DivKit's input view (library code not served here): only the members this app calls.
package divwidgets

open class InputFieldView(context: android.content.Context) : android.view.View(context) {
    @get:JvmName("getEnabledValue") @set:JvmName("setEnabledValue")
    var enabled: Boolean = true
}
