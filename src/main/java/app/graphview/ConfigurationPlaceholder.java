/*
 * Empty package-private class with no fields or methods.
 */
package app.graphview;

class ConfigurationPlaceholder {
}
