/*
 * Named object properties that can be read, set and removed.
 */
package app.ui.components;

public interface PropertyStore 
{
	Object getProperty(String name);
	void setProperty(String name, Object value);
	void removeProperty(String name);
}
