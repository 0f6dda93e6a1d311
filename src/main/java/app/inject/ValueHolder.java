/*
 * Immutable wrapper around one value; EMPTY holds null.
 */
package app.inject;

public final class ValueHolder<T> {
	public static final ValueHolder EMPTY = new ValueHolder(null);

	public final T value;


	public ValueHolder(T val){
		this.value = val;
	}
}
