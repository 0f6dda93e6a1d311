// Stand-in for greenrobot EventBus's PendingPost (library code not served here): only the members this app calls.
package queue

class PendingNode {
    @JvmField
    var next: PendingNode? = null
}
