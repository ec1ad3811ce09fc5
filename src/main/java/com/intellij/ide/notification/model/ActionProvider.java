package com.intellij.ide.notification.model;

/**
 * Text and link of a notification action at the given time.
 */
public interface ActionProvider
{
    /**
     * Text and link take the same time value, so both can describe one moment.
     */
    String getText(long time);

    String getLink(long time);
}
