/*
 * Adds no methods to the javax.inject Provider type.
 */
package app.inject;

import javax.inject.Provider;

public interface ValueProvider<T> extends Provider<T> {
}
