// Stand-in for the host platform's application object, which loads an ApplicationInitializer;
// the host's own type cannot be had here, so this is an empty marker.
package com.intellij.openapi.application;

/**
 * Empty here, unlike the platform's Application interface, which declares many methods.
 */
public interface Application
{
}
