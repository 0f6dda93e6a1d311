// Stand-in for snakeyaml's Parser (library code not served here): only the members this app calls.
package stream;

public interface QueueBase {
}
