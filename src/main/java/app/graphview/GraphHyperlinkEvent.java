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
     * Wraps a source object in a content renderer.
     */
    public static ContentRenderer wrapSource(Object source) {
        return ContentRenderer.create(source);
    }
}
