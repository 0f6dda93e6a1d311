// Stand-in for Material's EndCompoundLayout accessibility fields (obfuscated m) (library code not served here): only the members this app calls.
package com.google.android.material.textfield

open class m_2 {
    @JvmField var M: android.view.accessibility.AccessibilityManager? = null
    @JvmField var N: Any? = null
    open val isAttachedToWindow: Boolean get() = false
}
