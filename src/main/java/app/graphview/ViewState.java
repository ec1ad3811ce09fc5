package app.graphview;

import java.awt.geom.AffineTransform;

/**
 * Snapshot of view attributes
 */
public class ViewState
{
	/**
	 * A mutable holder with no synchronisation; the setters store the references as given.
	 */
	private ContentRenderer view;

    private AffineTransform transform;

    /**
     * The locked and dirty flags are stored here only; nothing in this class reads or enforces
     * them.
     */
    private boolean locked;
	
	private boolean dirty;

    /**
     * @return the current viewing transformation
     */
    public AffineTransform getTransform()
    {
        return transform;
    }

    /**
     * @param transform the transform to set
     */
    public void setTransform(AffineTransform transform)
    {
        this.transform = transform;
    }

    /**
     * @return the view
     */
    public ContentRenderer getView()
    {
        return view;
    }

    /**
     * @param view the view to set
     */
    public void setView(ContentRenderer view)
    {
        this.view = view;
    }
    
    public void setDirty(boolean dirty)
    {
    	this.dirty = dirty;
    }
    
    public boolean isDirty()
    {
    	return dirty;
    }

    public boolean isLocked()
    {
        return locked;
    }
    
    public void setLocked(boolean flag)
    {
        this.locked = flag;
    }

}
