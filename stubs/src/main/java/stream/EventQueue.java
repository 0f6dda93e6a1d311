// Stand-in for snakeyaml's ParserImpl event queue (library code not served here): only the members this app calls.
package stream;

import model.Event;

public interface EventQueue extends QueueBase {
    Event peekEvent();

    Event nextEvent();
}
