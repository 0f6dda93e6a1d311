/*
 * Only afterTextChanged does any work. Each edit starts its own IO coroutine in the activity's
 * scope, which builds a FileSearchCoroutine for the current query and calls search on it.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import app.filebox.action.FileSearchCoroutine
import app.flow.collect.UiUpdateLambda
import conm.file.box.ui.FileSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Search box watcher of FileSearchActivity: every change searches the stored files on IO and
// hands the matches to UiUpdateLambda 24, which fills the result list.
class SearchTextWatcher(@JvmField val activity: FileSearchActivity, @JvmField val id: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is searched as the empty string.
        val query = s?.toString() ?: ""
        val callback = UiUpdateLambda(activity, 24)
        // The coroutine is a child of activity.scope, so cancelling that scope also cancels any
        // search still running.
        activity.scope.launch(Dispatchers.IO) {
            FileSearchCoroutine(activity, query) { callback.invoke(it) }.search()
        }
    }
}
