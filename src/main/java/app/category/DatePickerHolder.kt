/*
 * Wraps a d_2 binding in a list view holder, using its b field cast to FrameLayout as the item
 * view.
 */
package app.category

import android.widget.FrameLayout
import listadapter.FileListAdapter
import viewholder.BaseItemHolder

class DatePickerHolder(val binding: com.google.android.material.datepicker.d_2, adapter: FileListAdapter) :
    BaseItemHolder(binding.b as FrameLayout, adapter)
