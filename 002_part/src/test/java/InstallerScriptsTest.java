/*
 * Checks InstallerExample's script runs: script 12's result for every pair of flags, and script
 * 9's checkbox visibility under three os.name values. Each of those runs uses its own JVM, and the
 * test reads the child's last output line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class InstallerScriptsTest {

	@Test
	void launcherActionRunsOnlyWhenRequestedAndAttended() throws Exception {
		// Only a requested launcher action in an attended install gives TRUE.
		assertEquals(Boolean.TRUE, InstallerExample.runScript12(true, false));
		assertEquals(Boolean.FALSE, InstallerExample.runScript12(true, true));
		assertEquals(Boolean.FALSE, InstallerExample.runScript12(false, false));
		assertEquals(Boolean.FALSE, InstallerExample.runScript12(false, true));
	}

	/** Runs the example in a JVM per platform name, since the platform is read from os.name. */
	@Test
	void checkboxIsVisibleExactlyOnWindows() throws Exception {
		assertEquals("component visible: true", lastWord(runExample("Windows 10")));
		assertEquals("component visible: false", lastWord(runExample("Linux")));
		assertEquals("component visible: false", lastWord(runExample("Mac OS X")));
	}

	private static String runExample(String osName) throws Exception {
		// The child reuses this JVM's java.home and class path, so InstallerExample and the
		// scripts resolve, and -D sets os.name before main reads it.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
				+ "java", "-Dos.name=" + osName, "-cp", System.getProperty("java.class.path"), "InstallerExample")
				.redirectErrorStream(true).start();
		// Reading all output before waitFor keeps a full pipe from stalling the child.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	private static String lastWord(String output) {
		// Empty output gives "", whose missing marker makes substring(-1) throw.
		String last = output.strip().lines().reduce((a, b) -> b).orElse("");
		return last.substring(last.indexOf("component visible"));
	}
}
