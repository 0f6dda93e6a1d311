/*
 * Declares one no-argument void release method for implementers to define.
 */
package app.div.filemanager;

public interface Releasable {
    void release();
}
