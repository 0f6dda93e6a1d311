// Stand-in for snakeyaml's Mark (library code not served here): only the members this app calls.
package data;

public class Payload {
}
