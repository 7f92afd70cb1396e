/*
 * Immutable placeholder read by Messages.formatMessage: a value and its offset in the pattern
 * text. Numbers are kept and flagged as isNumber, any other value is stored as its string, and
 * null is rejected.
 */
package app.ui;

final class Variable
{
	public final boolean isNumber;
	public final Object	value;
	public final int		offset;

	public Variable( Object value, int offset )
	{
		if ( value == null )
			throw new IllegalArgumentException( "object is null!" );
		if ( value instanceof Number )
		{
			this.isNumber = true;
			this.value = value;
		} else
		{
			this.isNumber = false;
			this.value = value.toString();
		}
		this.offset = offset;
	}
	
	public final String toString()
	{
		return "Variable[value=" + this.value + ",offset=" + this.offset + "]";
	}
}
