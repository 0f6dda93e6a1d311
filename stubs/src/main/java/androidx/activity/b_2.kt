// Stand-in for androidx.activity's BackEventCompat (obfuscated b) (library code not served here): only the members this app calls.
package androidx.activity

/**
 * Empty, unlike BackEventCompat, which carries touch position and progress.
 */
open class b_2
