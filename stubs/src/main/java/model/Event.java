// Stand-in for snakeyaml's Event (library code not served here): only the members this app calls.
package model;

public abstract class Event {
    /** The event's kind id; 2 is a comment event. */
    public abstract int getKind();
}
