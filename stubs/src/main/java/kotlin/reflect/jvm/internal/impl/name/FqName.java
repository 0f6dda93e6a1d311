// Stand-in for kotlin-reflect's FqName (library code not served here): only the members this app calls.
package kotlin.reflect.jvm.internal.impl.name;

public class FqName {
    /**
     * Gives null here, while kotlin-reflect returns the child name.
     */
    public FqName child(Name name) {
        return null;
    }
}
