// Stand-in for a native protector SDK's crash hook (obfuscated N) (library code not served here): only the members this app calls.
package u.w.o.d.x

object N {
    @JvmStatic fun stp_t(context: android.content.Context?, thread: Thread?, throwable: Throwable?) {}
}
