package app.graphview;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The labels of a realizer: a label added to it has the realizer as its owner, a removed one has
 * none. The first label's text is the realizer's label text.
 */
final class TextLabels<T extends TextItem> extends ArrayList<T>
{
    private final Object owner;
    private final Supplier<T> factory;

    TextLabels(Object owner, Supplier<T> factory)
    {
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * A new label of the realizer, not yet added to it.
     */
    T create()
    {
        T label = factory.get();
        // The owner is set now, although the label is not yet in the list.
        label.owner = owner;
        return label;
    }

    void attach(T label)
    {
        add(label);
        // ArrayList takes duplicates, so attaching the same label twice lists it twice.
        label.owner = owner;
    }

    void detach(T label)
    {
        // Only a label that was in the list loses its owner, and remove drops only its first
        // occurrence.
        if (remove(label))
        {
            label.owner = null;
        }
    }

    /**
     * The text of the first label, empty without one.
     */
    String text()
    {
        return isEmpty() ? "" : get(0).getText();
    }

    /**
     * Sets the text of the first label, which is made if there is none.
     */
    void setText(String text)
    {
        if (isEmpty())
        {
            // On an empty list a label is made and attached first, so text() returns the new text
            // afterwards.
            attach(create());
        }

        get(0).setText(text);
    }
}
