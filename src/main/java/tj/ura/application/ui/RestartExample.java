/*
 * Starts a new JVM running this class with the same java binary and class path, then exits the
 * current one.
 */
package tj.ura.application.ui;

import java.io.IOException;

public class RestartExample {
    public static void main(String[] args) throws IOException {
        // The restarted JVM is marked, so that it does not restart in turn.
        if (System.getenv("RESTART_EXAMPLE_RESTARTED") == null) {
            restartApplication();
        }
    }

    public static void restartApplication() throws IOException {
        String javaBin = System.getProperty("java.home") + "/bin/java";
        String classPath = System.getProperty("java.class.path");
        String className = RestartExample.class.getName();
        ProcessBuilder builder = new ProcessBuilder(javaBin, "-cp", classPath, className);
        builder.environment().put("RESTART_EXAMPLE_RESTARTED", "1");
        builder.start();
        // Exit follows start without waiting, so the parent and the child briefly run side by
        // side.
        System.exit(0);
    }
}
