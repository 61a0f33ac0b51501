package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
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
     * Runs RestartExample as its own program. Its java.home points at a "java" that only writes
     * down how it was started, so the fresh JVM is seen without a chain of restarts (the real lib
     * folder stays, for the JDK's own process launcher).
     */
    @Test
    public void mainStartsAFreshJvmOnTheSameClassPathAndExits() throws Exception {
        File home = temp.newFolder("home");
        File java = new File(home, "bin/java");
        java.getParentFile().mkdirs();
        Files.createSymbolicLink(new File(home, "lib").toPath(), new File(System.getProperty("java.home"), "lib").toPath());
        File started = new File(home, "started.txt");
        Files.writeString(java.toPath(), "#!/bin/sh\necho \"$@\" > '" + started + "'\n");
        assertTrue(java.setExecutable(true));
        String classPath = new File("target/classes").getAbsolutePath();

        Process restart = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.home=" + home, "-cp", classPath, RestartExample.class.getName()).inheritIO().start();

        assertTrue(restart.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, restart.exitValue());
        long end = System.currentTimeMillis() + 10_000;
        while (!started.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("-cp " + classPath + " " + RestartExample.class.getName(), Files.readString(started.toPath()).trim());
    }
}
