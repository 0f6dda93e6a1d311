// Stand-in for DivKit's UpdateStateScrollListener (obfuscated r) (library code not served here): only the members this app calls.
package com.google.android.material.datepicker

open class r_2(path: String?, state: Any?, helper: da.e_2?) : androidx.recyclerview.widget.RecyclerView.OnScrollListener()
