package app.flow.collect

class CollectSuspendLambda(
    val items: List<Any?>
) {
    /**
     * All items and the initializer go to the shared runner in one suspend call.
     */
    suspend operator fun invoke(api: InitializerApi) {
        CollectRunners.runner.runMigrations(items, api)
    }

}
