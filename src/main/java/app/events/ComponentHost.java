/*
 * A single-method interface, so one class or lambda can receive every log write.
 */
package app.events;

/**
 * What a LogCall writes through: the level, its two flags, the message and up to three arguments.
 */
public interface ComponentHost {

    void writeLog(int level, boolean debug, boolean verbose, String message, Object arg1, Object arg2, Object arg3);
}
