/*
 * Lets an Owner be used as a FocusableWindow by holding it in a final field.
 */
package app.div.filemanager;

import app.widget.FocusableWindow;

public final class OwnerWrapper implements FocusableWindow {
    public final Owner owner;

    public OwnerWrapper(Owner owner) {
        this.owner = owner;
    }
}
