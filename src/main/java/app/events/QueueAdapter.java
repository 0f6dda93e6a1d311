/*
 * Lets EventBatcher read an event queue through the standard Queue interface. peek maps to
 * peekEvent and poll maps to nextEvent, while iteration, offer and size throw.
 */
package app.events;

import model.Event;

import java.util.AbstractQueue;
import java.util.Iterator;

import stream.EventQueue;
import stream.QueueBase;

// Read-only queue view over an event queue; only peek and poll are supported.
public final class QueueAdapter<E extends Event> extends AbstractQueue<E> {
	public final QueueBase source;


	public QueueAdapter(EventQueue eventQueue){
		// The queue is kept as a QueueBase and cast back to EventQueue on each peek or poll.
		this.source = eventQueue;
	}


	@Override
	public final Iterator<E> iterator(){
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean offer(E event){
		throw new UnsupportedOperationException();
	}

	@Override
	public final E peek(){
		return (E)((EventQueue)this.source).peekEvent();
	}

	@Override
	public final E poll(){
		return (E)((EventQueue)this.source).nextEvent();
	}

	@Override
	public final int size(){
		throw new UnsupportedOperationException();
	}
}
