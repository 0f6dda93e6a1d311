// Stand-in for IronSource ads' InitListener (library code not served here): only the members this app calls.
package com.unity3d.ironsourceads

interface InitListener
