/*
 * Writes each log message as one line on standard output.
 */
package unnamed;

public final class Log {
    public static void log(String message) {
        System.out.println(message);
    }
}
