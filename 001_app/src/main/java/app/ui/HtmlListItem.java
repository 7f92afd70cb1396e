/*
 * List entry rendered as HTML: a bold heading when text is set, otherwise a bulleted line of
 * highlightText with the span from matchStart to matchEnd in bold red. toString reuses the last
 * rendered HTML.
 */
package app.ui;

/**
 * An item in HTML list box.
 * 
 */
final class HtmlListItem implements Comparable
{
	public long		id						= -1;
	public String	text					= null;
	public String	highlightText	= null;
	public int		matchStart		= -1;
	public int		matchEnd			= -1;
	public String	note					= null;
	public int		rank					= -1;

	private String	cachedHtml		= null;

	HtmlListItem( SearchDialog owner )
	{
	}

	public final String toHtml()
	{
		StringBuffer html = new StringBuffer( "<HTML>" );
		// text wins over highlightText, and with both null the result is just "<HTML></HTML>".
		// matchStart and matchEnd must satisfy 0 ≤ start ≤ end ≤ length, or substring throws.
		// Example: "Haus" with 1 and 3 gives "H", then "au" in red bold, then "s".
		if ( text != null )
		{
			html.append( "<b>" + text + "</b>" );
		} else if ( highlightText != null )
		{
			html.append( "&nbsp;&nbsp;&nbsp;\u25CF&nbsp;" );
			html.append( highlightText.substring( 0, matchStart ) );
			html.append( "<b>" );
			html.append( "<font color=red>" );
			html.append( highlightText.substring( matchStart, matchEnd ) );
			html.append( "</font>" );
			html.append( "</b>" );
			html.append( highlightText.substring( matchEnd ) );
		}
		html.append( "</HTML>" );
		cachedHtml = html.toString();
		return cachedHtml;
	}

	/**
	 * Caches the HTML representation in order to avoid rebuilding.
	 */
	public final String toString()
	{
		// cachedHtml is only refreshed by toHtml, so field changes made after the first toString
		// show up only once toHtml runs again.
		if ( cachedHtml != null )
		{
			return cachedHtml;
		}
		return toHtml();
	}

	/**
	 * Treats all items as equal.
	 */
	public final int compareTo( Object other )
	{
		HtmlListItem otherItem = (HtmlListItem) other;

		return 0;
	}
}
