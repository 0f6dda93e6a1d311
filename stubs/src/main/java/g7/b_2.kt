// Stand-in for emoji2's MetadataRepoLoaderCallback (obfuscated g7.b) (library code not served here): only the members this app calls.
package g7

open class b_2 {
    open fun p(error: Throwable?) {}
}
