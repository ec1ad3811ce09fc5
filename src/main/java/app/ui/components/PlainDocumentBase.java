package app.ui.components;

import javax.swing.text.PlainDocument;

/**
 * A plain document for numbers, whose text may start with a minus sign.
 */
class PlainDocumentBase extends PlainDocument
{
	boolean isLeadingChar ( char c )
	{
		// Only a minus sign counts as leading; a plus sign does not.
		return c == '-';
	}
}
