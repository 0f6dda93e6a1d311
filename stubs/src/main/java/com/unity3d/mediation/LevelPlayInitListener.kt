// Stand-in for LevelPlay's LevelPlayInitListener (library code not served here): only the members this app calls.
package com.unity3d.mediation

interface LevelPlayInitListener
