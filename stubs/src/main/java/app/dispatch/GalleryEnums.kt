// Stand-ins for DivKit's DivGallery orientation and scrollbar enums (obfuscated u7, w7) (library code not served here): only the members this app calls.
package app.dispatch

enum class u7_2 { HORIZONTAL, VERTICAL }

enum class w7_2 { NONE, AUTO }
