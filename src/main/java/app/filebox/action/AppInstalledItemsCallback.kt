/*
 * Handles results for the installed-apps screen as a plain function value. Mode 0 takes the loaded
 * app list and rebuilds the adapter contents. Any other mode takes a Boolean that shows or hides
 * binding.f. The casts are unchecked, so a value of the wrong type throws ClassCastException.
 */
package app.filebox.action

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.category.CategoryOptionItem
import app.category.FileCategoryItem
import app.category.PlaceholderDelegate
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.AppInstalledActivity
import files.FileData
import kotlinx.coroutines.CoroutineScope
import listitem.ListItem

class AppInstalledItemsCallback(private val activity: AppInstalledActivity, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as ArrayList<FileData>
                val items = ArrayList<ListItem>()
                // Two header rows always come first: a placeholder, and an option row wired to
                // selectionCallback. Even an empty app list therefore submits two items.
                items.add(PlaceholderDelegate(activity))
                val string = activity.getString(R.string.text_category_apps)
                val option = CategoryOptionItem(activity, string)
                option.listener = activity.selectionCallback
                items.add(option)
                // binding.c is hidden when apps exist and shown when the list is empty.
                if (list.isNotEmpty()) {
                    val binding = activity.binding
                    (binding.c as LinearLayout).visibility = View.GONE
                    for (fileData in list) {
                        // select is reset to null, so every app row starts unchecked.
                        fileData.select = null
                        val scope: CoroutineScope = activity.scope
                        val item = FileCategoryItem(activity, fileData, scope)
                        item.holder = activity.longClickCallback
                        items.add(item)
                    }
                } else {
                    val binding = activity.binding
                    (binding.c as LinearLayout).visibility = View.VISIBLE
                }
                activity.adapter.submitItems(items)
            }
            else -> {
                val show = value as Boolean
                val binding = activity.binding
                (binding.f as FrameLayout).visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }
}
