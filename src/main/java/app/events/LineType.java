/*
 * Line types that EventBatcher compares typed events against.
 */
package app.events;

public enum LineType {
	BLANK_LINE,

	BLOCK, IN_LINE;
}
