// Stand-in for Firebase's Component (library code not served here): only the members this app calls.
package com.google.firebase.components

open class Component<T>
