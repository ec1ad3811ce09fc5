/*
 * Filters text inserted into a plain document so that only digits reach it, plus one leading
 * character at offset 0 when isLeadingChar accepts it.
 */
package app.ui.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

class DigitsOnlyDocument extends PlainDocumentBase
{
	
	/**
	 * Reused buffer, reset at the start of every insert.
	 */
	private final StringBuffer digits = new StringBuffer ();
	
	public void insertString (int offset, String str, AttributeSet attr) throws BadLocationException 
	{
		if (str == null)
		  return;
		  
		final char[] source = str.toCharArray ();
		digits.setLength (0);

		int i = 0;
		
		if ( source.length > 0 )
		{
			// the first character may be a non-digit accepted by the base document
			if ( offset == 0 && isLeadingChar ( source [0]) )
			{
				digits.append (source [0]);
				i++;
			}
			
			for ( ; i < source.length; i++)
			{
				if ( Character.isDigit ( source [i] ))
					digits.append ( source [i] );
			}
		}

		super.insertString (offset, digits.toString (), attr );
	}
}
