package app.ui.components;

/**
 * Something that option editors are bound to: a Binder, a GraphItem, or both.
 */
interface BindingTarget
{
}
