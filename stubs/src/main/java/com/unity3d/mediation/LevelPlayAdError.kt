// Stand-in for LevelPlay's LevelPlayAdError (library code not served here): only the members this app calls.
package com.unity3d.mediation

open class LevelPlayAdError
