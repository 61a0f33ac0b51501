package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public class RestartExampleTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A java.home whose "java" only writes down how it was started (its arguments and the mark of
     * a restarted JVM) into started.txt, so a fresh JVM is seen without a chain of restarts
     * (the real lib folder stays, for the JDK's own process launcher).
     */
    private File recordingJavaHome() throws Exception {
        File home = temp.newFolder("home");
        File java = new File(home, "bin/java");
        java.getParentFile().mkdirs();
        Files.createSymbolicLink(new File(home, "lib").toPath(), new File(System.getProperty("java.home"), "lib").toPath());
        File started = new File(home, "started.txt");
        Files.writeString(java.toPath(), "#!/bin/sh\necho \"$@ $RESTART_EXAMPLE_RESTARTED\" > '" + started + "'\n");
        assertTrue(java.setExecutable(true));
        return home;
    }

    /** Runs RestartExample as its own program with this java.home, as a restarted JVM when asked, and waits for it to exit. */
    private static void runRestartExample(File home, boolean restarted) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.home=" + home, "-cp", new File("target/classes").getAbsolutePath(), RestartExample.class.getName());
        if (restarted) {
            builder.environment().put("RESTART_EXAMPLE_RESTARTED", "1");
        } else {
            builder.environment().remove("RESTART_EXAMPLE_RESTARTED");
        }
        Process restart = builder.inheritIO().start();
        assertTrue(restart.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, restart.exitValue());
    }

    @Test
    public void mainStartsAFreshJvmOnTheSameClassPathAndExits() throws Exception {
        File home = recordingJavaHome();
        File started = new File(home, "started.txt");
        String classPath = new File("target/classes").getAbsolutePath();

        runRestartExample(home, false);
        long end = System.currentTimeMillis() + 10_000;
        while (!started.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("-cp " + classPath + " " + RestartExample.class.getName() + " 1", Files.readString(started.toPath()).trim());
    }

    @Test
    public void theRestartedJvmDoesNotRestartAgain() throws Exception {
        File home = recordingJavaHome();

        runRestartExample(home, true);

        Thread.sleep(500);
        assertFalse(new File(home, "started.txt").exists());
    }
}
