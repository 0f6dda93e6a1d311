/*
 * Holds an immutable copy of a typed event's payload, line type and value. Its toString shows the
 * type and the value.
 */
package app.events;

import data.Payload;
import model.TypedEvent;

public final class EventRecord {
	public final Payload payload;

	public final LineType type;

	public final String label;


	public EventRecord(TypedEvent event){
		this.payload = event.payload;
		this.label = event.value;

		this.type = event.lineType;
	}


	@Override
	public final String toString(){
		return (("<"
			+ EventRecord.class.getName()) + " (type=") + this.type + ", value=" + this.label + ")>";
	}
}
