// Stand-in for androidx DataStore's SimpleActor and the pieces of its data flow (renamed) (library code not served here): only the members this app calls.
package app.flow.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class StoreActor {
    @JvmField val messageQueue: Any? = null
    @JvmField val remainingMessages: Any? = null
    @JvmField val scope: Any? = null
}

open class StoreState

open class DataState : StoreState()

class ReadMessage(state: StoreState?)

class ActorDrainBlock(actor: StoreActor?, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class DropWhilePredicate(state: StoreState?, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = false
}

class StateValueFlow(source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {}
}
