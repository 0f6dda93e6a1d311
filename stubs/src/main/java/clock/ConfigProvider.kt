// Stand-in for ExoPlayer's SystemHandlerWrapper (renamed) (library code not served here): only the members this app calls.
package clock

open class ConfigProvider(handler: android.os.Handler?)
