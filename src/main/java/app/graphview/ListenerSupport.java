package app.graphview;

/**
 * Hooks an animation's {@link Listener} to the node realizer it moves, as the realizer's property
 * under the key {@code Listener.class}.
 */
final class ListenerSupport
{
    private ListenerSupport()
    {
    }

    static void install(ConfigurablePainter realizer, Listener listener)
    {
        // One listener per realizer: installing replaces whichever listener was there.
        realizer.setProperty(Listener.class, listener);
    }

    /**
     * Unhooks the listener, unless another has been hooked since.
     */
    static void uninstall(ConfigurablePainter realizer, Listener listener)
    {
        // Compared by identity, so an older animation that finishes does not unhook a newer one's
        // listener.
        if (realizer.getProperty(Listener.class) == listener)
        {
            realizer.setProperty(Listener.class, null);
        }
    }
}
