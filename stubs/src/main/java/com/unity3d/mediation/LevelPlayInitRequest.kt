// Stand-in for LevelPlay's LevelPlayInitRequest (library code not served here): only the members this app calls.
package com.unity3d.mediation

open class LevelPlayInitRequest
