package app.flow.collect

class CollectSuspendLambda(
    val items: List<Any?>
) {
    /**
     * All items and the change source go to the shared runner in one suspend call.
     */
    suspend operator fun invoke(changeSource: ArrangeModeController) {
        CollectRunners.runner.invokeAllSuspend(items, changeSource)
    }

}
