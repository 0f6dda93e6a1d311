// Stand-in for kotlin-reflect's SimpleTypeMarker (library code not served here): only the members this app calls.
package kotlin.reflect.jvm.internal.impl.types.model;

public interface SimpleTypeMarker {
}
