// Stand-in for the R8-merged static that holds DataStore's migration runner (renamed; the runner is app.media.MediaHelper) (library code not served here): only the members this app calls.
package app.flow.collect

object CollectRunners {
    @JvmField val runner = app.media.MediaHelper()
}
