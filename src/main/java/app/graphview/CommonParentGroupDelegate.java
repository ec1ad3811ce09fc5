package app.graphview;

/**
 * Setting of a common-parent-group local view: whether the descendants are shown too.
 */
public class CommonParentGroupDelegate
{
    /**
     * False by default, so a new view leaves the descendants out.
     */
    private boolean includeDescendants;

    public boolean isIncludeDescendants()
    {
        return includeDescendants;
    }

    public void setIncludeDescendants(boolean include)
    {
        includeDescendants = include;
    }
}
