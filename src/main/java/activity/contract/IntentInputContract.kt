/*
 * Passes a caller-built Intent through unchanged as the launch intent, and wraps the returned
 * result code and data, as received, in an ActivityResult.
 */
package activity.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import android.content.Context as s_2
import androidx.activity.result.contract.ActivityResultContract

public class IntentInputContract :
    ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: s_2, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
