/*
 * Loads the German resource bundle named after Starter's package plus ".resources.rus" once, when
 * the class is first used. Each non-empty value is parsed into a ParsedPattern keyed by its name.
 * get, lookup, translate and format all go through formatMessage, which fills numbered variables
 * from the arguments. Unknown keys are recorded in missingKeys and come back as the key in
 * brackets, and getInteger reads a pattern's mnemonic instead.
 */
package app.ui;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import app.trainer.Starter;

public final class Messages
{
	private static final Messages	instance		= new Messages( null );
	private Map										strings;
	private Set										missingKeys;
	private Set										nonIntegerKeys;

	private Messages( Locale locale )
	{
		// The locale argument is ignored: the JVM-wide default locale is set to German and the
		// bundle is loaded for German.
		Locale.setDefault( Locale.GERMAN );
		locale = Locale.GERMAN;
		Locale.setDefault( locale );
		try
		{
			this.strings = new HashMap();
			this.missingKeys = new HashSet();
			this.nonIntegerKeys = new HashSet();
			ResourceBundle bundle = ResourceBundle.getBundle(
					Starter.class.getPackage().getName() + ".resources.rus", locale );
			Enumeration keyEnum = bundle.getKeys();
			while ( keyEnum.hasMoreElements() )
			{
				String key = (String) keyEnum.nextElement();
				String stringIn = null;
				// Keys with empty values are not stored, so they behave like missing keys.
				if ( ( ( stringIn = bundle.getString( key ) ) != null ) && ( stringIn.length() > 0 ) )
				{
					this.strings.put( key, ParsedPattern.parse( stringIn ) );
				}
			}
		} catch ( MissingResourceException e )
		{
			// ignored; the message table stays incomplete
		} catch ( Exception e )
		{
			// ignored
		}
	}

	public static final String get( String code )
	{
		return formatMessage( code, null );
	}

	public static final String lookup( String code )
	{
		return formatMessage( code, null );
	}

	/**
	 * Formats the message named by code, substituting its numbered variables
	 * with the given arguments.
	 * 
	 * @param code
	 *            the String with the message code
	 * @param args
	 *            the arguments to be substituted into the message string
	 * @return the formatted message, or the code in brackets if it is unknown
	 * 
	 */
	public static final String format( String code, Object... args )
	{
		return formatMessage( code, args );
	}

	public static final String translate( String property )
	{
		return formatMessage( property, null );
	}

	public static final String formatMessage( String key, Object... args )
	{
		ParsedPattern parsed = (ParsedPattern) instance.strings.get( key );
		if ( parsed != null )
		{
			// A null args array, as passed by get, lookup and translate, returns
			// parsed.toString(); format called with no arguments passes an empty array instead and
			// gets parsed.text.
			if ( args == null )
				return parsed.toString();
			if ( ( parsed.parts == null ) || ( parsed.parts.length == 0 ) || ( args == null )
					|| ( args.length == 0 ) )
				return parsed.text;
			StringBuffer sb = new StringBuffer();
			int lastOffset = 0;
			Variable[] variables;
			int j = ( variables = parsed.parts ).length;
			// Copies the literal text up to each variable's offset, then appends the argument
			// indexed by a numeric variable; non-numeric variables and indexes outside args add
			// nothing. Example: text "File  missing" with variable 0 at offset 5 and args
			// {"a.txt"} gives "File " + "a.txt" + " missing".
			for ( int i = 0; i < j; i++ )
			{
				Variable var = variables[i];
				if ( var.offset > lastOffset )
				{
					sb.append( parsed.text.substring( lastOffset, var.offset ) );
					lastOffset = var.offset;
				}
				int argIndex;
				if ( var.isNumber && ( ( argIndex = ( (Number) var.value ).intValue() ) >= 0 )
						&& ( argIndex < args.length ) )
					sb.append( args[argIndex] );
			}
			if ( lastOffset < parsed.text.length() )
				sb.append( parsed.text.substring( lastOffset ) );

			return sb.toString();
		}
		instance.missingKeys.add( key );
		return "[" + key + "]";
	}

	public static final int getInteger( String code )
	{
		ParsedPattern parsed = (ParsedPattern) instance.strings.get( code );
		int result = 0;
		if ( parsed != null )
		{
			// Returns the mnemonic when the pattern has one; otherwise the result is 0 and the key
			// is noted as non-integer or missing.
			if ( parsed.mnemonic != null )
				return parsed.mnemonic.intValue();
			instance.nonIntegerKeys.add( code );
		} else
		{
			instance.missingKeys.add( code );
		}
		return result;
	}
}
