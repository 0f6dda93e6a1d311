// Stand-in for a lazy-initialiser type (VersatileHolder kind 22) (library code not served here): only the members this app calls.
package lazyinit

interface Initializer
