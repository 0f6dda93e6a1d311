/*
 * Forwards a data store's state to a collector. If the current snapshot is not yet a DataState, a
 * ReadMessage goes onto the actor's channel without suspending, and a drain coroutine is launched
 * when the pending-message counter was zero. The collector then receives the state flow, skipping
 * the leading values that the DropWhilePredicate built from that snapshot rejects.
 */
package app.flow.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

@Suppress("UNCHECKED_CAST")
suspend internal fun DataStoreHolder.collectStateForwarding(collector: FlowCollector<Any?>) {
    val value = stateFlow.value as StoreState
    if (value !is DataState) {
        val actor = actor
        val message = ReadMessage(value)
        val result = (actor.messageQueue as Channel<Any?>).trySend(message)
        if (result.isClosed) {
            // A closed channel rethrows its close cause, or throws a fresh
            // ClosedSendChannelException when it was closed without a cause.
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result.isSuccess)
        // Only the first pending message starts the consumer
        if ((actor.remainingMessages as AtomicInteger).getAndIncrement() == 0) {
            (actor.scope as CoroutineScope).launch(block = ActorDrainBlock(actor, null))
        }
    }
    val flow = stateFlow.dropWhile(DropWhilePredicate(value, null))
    collector.emitAll(StateValueFlow(flow))
}
