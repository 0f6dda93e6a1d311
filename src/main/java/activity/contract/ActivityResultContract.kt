package activity.contract

import android.content.Intent
import android.content.Context as s_2
import androidx.core.app.ActivityOptionsCompat as t0_2

/** Turns an input into an [Intent] to launch and the launched activity's result into an output. */
public abstract class ActivityResultContract<I, O> {

    /**
     * Builds the [Intent] to launch for the given input.
     */
    public abstract fun createIntent(
        context: s_2,
        input: I,
    ): Intent

    /**
     * Converts the result code and data returned by the launched activity into the output.
     *
     * @param resultCode result code returned by the launched activity
     * @param intent result data, may be null
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional value for the given input; null by default.
     */
    public open fun getOptions(context: s_2, input: I): t0_2? {
        // Subclasses that need no extra value for the launch keep this null default.
        return null
    }
}
