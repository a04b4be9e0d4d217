// Stand-in for the scanning SDK's Log: logs under the caller's class name, filling each "{}" in the message with the next argument.
package com.microblink.util;

public final class Log {

    private Log() {
    }

    public static void e(Object tag, Throwable exc, String message, Object... args) {
        android.util.Log.e(tagOf(tag), format(message, args), exc);
    }

    public static void i(Object tag, String message, Object... args) {
        android.util.Log.i(tagOf(tag), format(message, args));
    }

    public static void w(Object tag, String message, Object... args) {
        android.util.Log.w(tagOf(tag), format(message, args));
    }

    private static String tagOf(Object tag) {
        return tag == null ? "microblink" : tag.getClass().getSimpleName();
    }

    private static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            out.append(message, from, at).append(arg);
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }
}
