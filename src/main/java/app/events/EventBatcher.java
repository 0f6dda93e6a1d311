/*
 * Collects a run of typed events from the front of an event queue into a list of records. It stops
 * at the first event that has a kind other than 2 or a line type that matches no filter. The
 * queue-based constructor wraps the queue in QueueAdapter and starts an empty list. drainMatching
 * fills that list, and takeBatch hands it over and starts a fresh one.
 */
package app.events;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import model.Event;
import model.TypedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import stream.EventQueue;

public final class EventBatcher {
	public Object batch;

	public final Object queue;
	public final Object filters;


	public EventBatcher(LinearLayout batch, ImageView queue, TextView filters){
		this.batch = batch;

		this.queue = queue;
		this.filters = filters;
	}

	public EventBatcher(EventQueue eventQueue, LineType... filters){
		this.queue = new QueueAdapter(eventQueue);
		this.filters = filters;

		this.batch = new ArrayList<EventRecord>();
	}


	// Moves leading typed events whose line type is one of the filters into the batch.
	public final void drainMatching(){
		outer:
		do {
			final Event event = (Event)((Queue)this.queue).peek();

			// A null result means the queue is empty. Any event with a kind other than 2 ends the
			// run and stays queued.
			if(event == null || event.getKind() != 2)  return;

			final TypedEvent typedEvent = (TypedEvent)event;

			for(LineType filter : (LineType[])this.filters){
				if((filter == typedEvent.lineType)){
					((List<EventRecord>)this.batch).add(new EventRecord((TypedEvent)((Queue)this.queue).poll()));

					// Peeks again after each match, so one call moves every consecutive matching
					// event.
					continue outer;
				}
			}

			return;
		} while(true); 
	}

	public final List<EventRecord> takeBatch(){
		try {
			return (List<EventRecord>)this.batch;
		} finally {
			this.batch = new ArrayList<EventRecord>();
		}
	}
}
