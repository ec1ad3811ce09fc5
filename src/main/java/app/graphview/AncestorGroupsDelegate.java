package app.graphview;

/**
 * Setting of an ancestor-groups local view: whether the focus nodes are shown too.
 */
public class AncestorGroupsDelegate
{
    /**
     * False by default, so a new view leaves the focus nodes out.
     */
    private boolean includeFocusNodes;

    public boolean isIncludeFocusNodes()
    {
        return includeFocusNodes;
    }

    public void setIncludeFocusNodes(boolean include)
    {
        includeFocusNodes = include;
    }
}
