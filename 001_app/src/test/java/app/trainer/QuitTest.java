/*
 * Launches QuitProbe in a child JVM with this JVM's Java binary, class path, home and preference
 * locations, so quitting ends only the child while it reads the same stored settings. Output and
 * errors go to a temporary file that is read once the child ends. The test passes when the probe
 * printed both steps and exited with code 0, not the probe's fallback of 2.
 */
package app.trainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Datei / Beenden asks first when there are unsaved changes, and quits when confirmed. Runs
 * QuitProbe in a JVM of its own, since quitting ends the JVM.
 */
class QuitTest {
	@Test
	void quitAsksWithUnsavedChangesAndEndsTheProgram() throws Exception {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		// Only properties set here are passed on, so the child uses the same home and preference
		// locations as this test run.
		for (String p : new String[] { "user.home", "java.util.prefs.userRoot", "java.util.prefs.systemRoot" })
			if (System.getProperty(p) != null)
				command.add("-D" + p + "=" + System.getProperty(p));
		command.add(QuitProbe.class.getName());
		File log = File.createTempFile("quit", ".txt");
		log.deleteOnExit();
		Process probe = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
		// 90 seconds covers startup and the probe's own waits, each of which can take up to 20
		// seconds.
		assertTrue(probe.waitFor(90, TimeUnit.SECONDS), "program did not end");
		String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(output.contains("declined, still running: true"), output);
		assertTrue(output.contains("asked again on closing the window"), output);
		assertEquals(0, probe.exitValue(), output);
	}
}
