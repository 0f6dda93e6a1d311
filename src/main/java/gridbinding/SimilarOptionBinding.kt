/*
 * Looks up a similar-files option row's container, title and count views by id and wraps them in a
 * binding, failing when any of them is absent.
 */
package gridbinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.manager.toolbox.spfiles.R

/** Binding of layout_file_similar_option. */
class SimilarOptionBinding(
    val root: ConstraintLayout,
    val container: ConstraintLayout,
    val titleText: TextView,
    val countText: TextView
) {
    /**
     * summaryView and textValue both return the same countText view.
     */
    val titleView: TextView get() = titleText
    val summaryView: TextView get() = countText
    val textValue: TextView get() = countText

    companion object {
        @JvmStatic
        fun bind(view: View): SimilarOptionBinding {
            // id is reassigned before each lookup, so when a lookup fails it still holds the id
            // that was searched for.
            var id = R.id.container_option
            val container = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
            if (container != null) {
                id = R.id.tv_title
                val title = ViewBindings.findChildViewById(view, id) as TextView?
                if (title != null) {
                    id = R.id.tv_size_count
                    val count = ViewBindings.findChildViewById(view, id) as TextView?
                    if (count != null) {
                        // The root view passed in must itself be a ConstraintLayout, or this cast
                        // throws ClassCastException.
                        return SimilarOptionBinding(view as ConstraintLayout, container, title, count)
                    }
                }
            }
            // Reached only when a lookup returned null, and the message then names the resource of
            // that lookup's id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
