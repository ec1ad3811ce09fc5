package app.graphview;

/**
 * The print action; it holds the print support its page dialog works on.
 */
class PrintAction
{
    private final PrintSupport support;

    PrintAction(PrintSupport support)
    {
        this.support = support;
    }

    /**
     * Static accessor. The support is final, so the action never switches to another one.
     */
    static PrintSupport support(PrintAction action)
    {
        return action.support;
    }
}
