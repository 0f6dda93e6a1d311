// Stand-in for DivKit's video player controller (library code not served here): only the members this app calls.
package divvideo

open class PlayerController
