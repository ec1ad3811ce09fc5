/*
 * Checks that ActionTextLink returns the same text and link for any long argument, from 0 to
 * Long.MAX_VALUE.
 */
package com.intellij.ide.notification.action;

import static org.junit.jupiter.api.Assertions.*;

import com.intellij.ide.notification.model.ActionProvider;
import org.junit.jupiter.api.Test;

class ActionTextLinkTest
{
    @Test
    void givesItsFixedTextAndLinkAtAnyTime()
    {
        ActionProvider action = new ActionTextLink("Open", "https://example.org/help");
        assertEquals("Open", action.getText(0L));
        assertEquals("https://example.org/help", action.getLink(Long.MAX_VALUE));
    }
}
