/*
 * Two line alignment choices: the baseline or the bottom of the line.
 */
package app.ui.alignment;

public enum LineAlignment {
	BASELINE,

	LINE_BOTTOM;
}
