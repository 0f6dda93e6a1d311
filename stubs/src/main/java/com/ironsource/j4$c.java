// Stand-in for an IronSource internal class (obfuscated j4$c) (library code not served here): only the members this app calls.
package com.ironsource;

public class j4$c {
    public static void b(j4 owner, String value, j4.d_2 listener) {
    }
}
