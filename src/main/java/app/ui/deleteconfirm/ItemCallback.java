/*
 * Receives two item events: an action carrying an int, and a selection.
 */
package app.ui.deleteconfirm;

import kotlin.Metadata;

@Metadata
public interface ItemCallback<T> {
    void onItemAction(T item, int i);

    void onItemSelected(T item);
}
