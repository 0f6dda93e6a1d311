// Stand-in for Vungle's FileUtility (library code not served here): only the members this app calls.
package com.vungle.ads.internal.util;

public class FileUtility {
    public interface ObjectInputStreamProvider {
        java.io.ObjectInputStream provideObjectInputStream(java.io.InputStream inputStream);
    }

    public static java.io.ObjectInputStream a(java.io.InputStream inputStream) {
        return null;
    }
}
