// Stand-in for kotlin-reflect's Name (library code not served here): only the members this app calls.
package kotlin.reflect.jvm.internal.impl.name;

public class Name {
    /**
     * Gives null here, while kotlin-reflect returns a Name.
     */
    public static Name identifier(String name) {
        return null;
    }
}
