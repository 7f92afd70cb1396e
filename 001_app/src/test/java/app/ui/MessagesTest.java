/*
 * Scans every Java source under src/main/java for calls that take a message key and checks the
 * bundles against what it finds. CALL finds each call, firstArgument cuts out its first argument,
 * and LITERAL pulls every quoted string from it, so both branches of a conditional count as keys.
 * Keys passed to the create…Menu helpers must also carry a mnemonic, and keys used right after the
 * "/rus/resources/" prefix must name an existing resource. A second pass reads
 * AddOnDictionaryDialog's getString keys and looks them up in the rus.resources.rus bundle.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import app.trainer.Starter;

class MessagesTest {

	/** Calls whose first argument is a message key; MainMenuBar's helpers pass theirs on to Messages. */
	private static final Pattern CALL = Pattern.compile("(?:Messages\\s*\\.\\s*(?:get|lookup|translate|format"
			+ "|formatMessage|getInteger)|(create)(?:Menu|MenuItem|RadioMenuItem|CheckBoxMenuItem))\\s*\\(");
	/**
	 * Matches a double-quoted Java string, letting a backslash escape any character so an escaped
	 * quote does not end it; group 1 is the raw text between the quotes, not unescaped.
	 */
	private static final Pattern LITERAL = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	/** The first argument of the call opened at from; for a plain variable, the right side of its assignment. */
	private static String firstArgument(String src, int from) {
		// Starts just after the opening parenthesis; depth counts nested parentheses so commas and
		// closers inside inner calls don't end the argument.
		int depth = 0;
		int i = from;
		scan: for (; i < src.length(); i++) {
			char c = src.charAt(i);
			// Quoted text is skipped as a whole, stepping over escaped characters, so parentheses
			// or commas inside strings are ignored.
			if (c == '"' || c == '\'') {
				for (i++; src.charAt(i) != c; i++)
					if (src.charAt(i) == '\\')
						i++;
			} else if (c == '(') {
				depth++;
			} else if ((c == ')' && depth-- == 0) || (c == ',' && depth == 0)) {
				// A ')' ends the scan only when the depth before the post-decrement was 0, and a
				// ',' only at depth 0; in get(a(b, c), d) the scan stops at the comma before d.
				break scan;
			}
		}
		String arg = src.substring(from, i).trim();
		// A bare identifier is replaced by the right side of its first assignment in the file, so
		// key = x ? "A" : "B"; yields both literals; with no assignment found the argument becomes
		// empty and adds no key.
		if (arg.matches("\\w+")) {
			Matcher assignment = Pattern.compile("\\b" + arg + "\\s*=([^;]*);").matcher(src);
			arg = assignment.find() ? assignment.group(1) : "";
		}
		return arg;
	}

	/**
	 * Every key the sources hand to Messages (both sides of a ?: too) has a text, menu keys carry a
	 * mnemonic and file-name keys name a resource.
	 */
	@Test
	void bundlesHoldEveryKeyTheCodeUses() throws IOException {
		TreeSet<String> keys = new TreeSet<>();
		TreeSet<String> menuKeys = new TreeSet<>();
		TreeSet<String> fileKeys = new TreeSet<>();
		List<Path> sources;
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			sources = files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList());
		}
		for (Path file : sources) {
			String src = read(file);
			Matcher call = CALL.matcher(src);
			while (call.find()) {
				// getResource("/rus/resources/" + Messages.get(key)): the text is a file name
				boolean fileName = src.substring(Math.max(0, call.start() - 40), call.start()).replaceAll("\\s", "")
						.endsWith("\"/rus/resources/\"+");
				// Every literal in the argument becomes a key; group 1 of CALL is set only for the
				// menu helpers.
				Matcher literal = LITERAL.matcher(firstArgument(src, call.end()));
				while (literal.find()) {
					keys.add(literal.group(1));
					if (call.group(1) != null)
						menuKeys.add(literal.group(1));
					if (fileName)
						fileKeys.add(literal.group(1));
				}
			}
		}
		// Guards against a scan that finds nothing, which would let every check below pass with no
		// keys.
		assertTrue(keys.size() > 150 && !menuKeys.isEmpty() && !fileKeys.isEmpty(), "the scan found the calls");

		List<String> missing = new ArrayList<>();
		List<String> noMnemonic = new ArrayList<>();
		for (String key : keys) {
			// Messages.get returns the key in square brackets when no bundle has it, so that
			// result marks a missing key.
			if (Messages.get(key).equals("[" + key + "]"))
				missing.add(key);
			else if (menuKeys.contains(key) && Messages.getInteger(key) == 0)
				noMnemonic.add(key);
			// The key's text is resolved as a resource path through Starter's class.
			if (fileKeys.contains(key))
				assertNotNull(Starter.class.getResource("/rus/resources/" + Messages.get(key)), key);
		}
		// Comparing with an empty list makes the failure message name every missing key at once.
		assertEquals(List.of(), missing, "keys missing from app/trainer/resources/rus.properties");
		assertEquals(List.of(), noMnemonic, "menu keys without a {X} mnemonic");

		// AddOnDictionaryDialog reads its texts straight from the second bundle.
		ResourceBundle addOn = ResourceBundle.getBundle("rus.resources.rus");
		Matcher getString = Pattern.compile("getString\\(\\s*\"([^\"]+)\"")
				.matcher(read(Paths.get("src/main/java/app/ui/AddOnDictionaryDialog.java")));
		int count = 0;
		for (; getString.find(); count++)
			assertTrue(addOn.containsKey(getString.group(1)), getString.group(1));
		// At least six keys must be found, so a changed call style cannot let the loop pass with
		// none.
		assertTrue(count >= 6, "AddOnDictionaryDialog's keys found: " + count);
	}
}
