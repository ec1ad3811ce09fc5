/*
 * Hyperlink event that also carries a TextItem, read through getGraphObject.
 */
package app.graphview;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

public class GraphHyperlinkEvent extends HyperlinkEvent {
    private final TextItem graphObject;


    public GraphHyperlinkEvent(Object source,
                               HyperlinkEvent.EventType type,
                               URL url,
                               String desc,
                               Element sourceElement,
                               TextItem graphObject) {
        super(source, type, url, desc, sourceElement);

        this.graphObject = graphObject;
    }


    public TextItem getGraphObject() {
        return this.graphObject;
    }


    /**
     * The source object as the view it is.
     */
    public static ContentRenderer wrapSource(Object source) {
        // This is a plain cast. A source that is not a ContentRenderer throws ClassCastException,
        // and null passes through unchanged.
        return (ContentRenderer) source;
    }
}
