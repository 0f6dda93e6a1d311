// Stand-in for kotlin-reflect's metadata Flags (library code not served here): only the members this app calls.
package kotlin.reflect.jvm.internal.impl.metadata.deserialization;

public class Flags {
    public static class BooleanFlagField {
        /**
         * Always false here, while kotlin-reflect reads the flag's bits.
         */
        public Boolean get(int flags) {
            return false;
        }
    }
}
