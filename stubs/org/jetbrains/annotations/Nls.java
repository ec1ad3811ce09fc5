package org.jetbrains.annotations;

/**
 * Stand-in for the annotation library's marker of user-visible (localized) text; it has no
 * members and no effect.
 */
public @interface Nls
{
}
