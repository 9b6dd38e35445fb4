/*
 * Binds a log tag and debug and verbose flags to a ComponentHost. Each overload forwards the
 * message to writeLog, padding unused argument slots with null.
 */
package app.events;

public final class LogCall
{
    public final ComponentHost componentHost;
    public final int tag;
    public final boolean debug;
    public final boolean verbose;

    public LogCall(ComponentHost componethost, int i, boolean flag, boolean flag1)
    {
        componentHost = componethost;
        tag = i;
        debug = flag;
        verbose = flag1;
    }

    public final void log(String message)
    {
        // writeLog always takes three argument slots, so the shorter overloads fill the missing
        // ones with null.
        componentHost.writeLog(tag, debug, verbose, message, null, null, null);
    }

    public final void log(String message, Object arg1)
    {
        componentHost.writeLog(tag, debug, verbose, message, arg1, null, null);
    }

    public final void log(String message, Object arg1, Object arg2)
    {
        componentHost.writeLog(tag, debug, verbose, message, arg1, arg2, null);
    }

    public final void log(String message, Object arg1, Object arg2, Object arg3)
    {
        componentHost.writeLog(tag, debug, verbose, message, arg1, arg2, arg3);
    }
}
