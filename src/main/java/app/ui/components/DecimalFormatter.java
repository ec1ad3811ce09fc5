package app.ui.components;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes numbers of one type as decimal text in a locale, when they lie within [min, max].
 */
final class DecimalFormatter
{
	/**
	 * Uses -Double.MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive double.
	 */
	static final BigDecimal DEFAULT_MIN = new BigDecimal ( -Double.MAX_VALUE );
	static final BigDecimal DEFAULT_MAX = new BigDecimal ( Double.MAX_VALUE );

	private final NumberFormat numberFormat;
	private final BigDecimal min;
	private final BigDecimal max;

	DecimalFormatter ( Locale locale, BigDecimal min, BigDecimal max )
	{
		numberFormat = NumberFormat.getNumberInstance ( locale != null ? locale : Locale.getDefault () );
		// Fractions are never rounded, while grouping and separators still follow the locale.
		numberFormat.setMaximumFractionDigits ( Integer.MAX_VALUE );
		this.min = min;
		this.max = max;
	}

	/**
	 * Null when the value is not a finite number of the given type, or lies outside [min, max].
	 */
	String format ( Object value, Class type )
	{
		if ( !( value instanceof Number ) || !type.isInstance ( value ) )
			return null;

		final BigDecimal decimal;
		try
		{
			// toString() of NaN or Infinity fails to parse here, so non-finite values yield null.
			decimal = new BigDecimal ( value.toString () );
		}
		catch ( NumberFormatException e )
		{
			return null;
		}

		// Both bounds are inclusive.
		if ( decimal.compareTo ( min ) < 0 || decimal.compareTo ( max ) > 0 )
			return null;

		return numberFormat.format ( decimal );
	}
}
