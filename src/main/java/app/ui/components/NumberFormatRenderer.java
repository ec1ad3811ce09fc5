/*
 * Formats numeric cell values with a DecimalFormatter built from the item's locale and optional
 * bounds. configure must run before format, because the formatter is only created there.
 */
package app.ui.components;

import java.math.BigDecimal;
import java.util.Locale;

final class NumberFormatRenderer extends BaseItemRenderer
{
	private DecimalFormatter formatter;

	NumberFormatRenderer ()
	{
		super ( null );
	}

	public void configure ( GraphItem item )
	{
		super.configure ( item );
		
		final ItemProperties properties = item.getProperties ();
	
		final Object min = properties.getProperty ( ItemPropertyKeys.MIN_VALUE );
		final Object max = properties.getProperty ( ItemPropertyKeys.MAX_VALUE );
		final BigDecimal minValue;
		final BigDecimal maxValue;
		// Bounds are used only when stored as Double. Going through toString keeps the short
		// decimal form, so 0.1 becomes exactly 0.1 rather than the binary expansion of the double.
		if ( min instanceof Double )
		{
			minValue = new BigDecimal ( min.toString () );
		}
		else
			minValue = DecimalFormatter.DEFAULT_MIN;
		if ( max instanceof Double )
		{
			maxValue = new BigDecimal ( max.toString () );
		}
		else
			maxValue = DecimalFormatter.DEFAULT_MAX;
		
		formatter = new DecimalFormatter ( (Locale) properties.getProperty ( ItemPropertyKeys.LOCALE ), minValue, maxValue );
	}

	
	String format ( Object value )
	{
		// A null result from the formatter is shown as an empty string.
		String res = formatter.format ( value, Double.class );
		return res != null ? res : "";
	}
}
