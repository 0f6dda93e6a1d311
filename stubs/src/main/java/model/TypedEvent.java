// Stand-in for snakeyaml's CommentEvent (library code not served here): only the members this app calls.
package model;

import app.events.LineType;
import data.Payload;

public class TypedEvent extends Event {
    public final Payload payload;
    public final String value;
    public final LineType lineType;

    public TypedEvent(Payload payload, String value, LineType lineType) {
        this.payload = payload;
        this.value = value;
        this.lineType = lineType;
    }

    @Override
    public int getKind() {
        return 2;
    }
}
