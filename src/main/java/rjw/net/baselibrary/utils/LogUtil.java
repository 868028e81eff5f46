/*
 * Wraps android.util.Log so that every call does nothing and returns -1 unless the static isPrint
 * switch is true, and it is false by default. Overloads accept a String tag, an Object whose
 * runtime simple class name becomes the tag, or varargs messages joined by getLogMessage. The
 * tagless d overloads log at info level under defaultTag, which setTag replaces. Otherwise each
 * call returns whatever the underlying Log call returns.
 */
package rjw.net.baselibrary.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Log封装类
     */
    private LogUtil() {
    }

    /**
     * Read by every logging method on each call, so changing it takes effect immediately across
     * the whole process.
     */
    public static boolean isPrint = false;
    private static String TAG = "qwer";
    /**
     * Used only by the tagless d overloads; setTag replaces it.
     */
    private static String defaultTag = "qwer";

    /**
     * Despite the name d, this logs at info level through Log.i under defaultTag, and a null
     * message returns -1 without logging.
     */
    public static int d(String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.i(defaultTag, msg);
        } else {
            return -1;
        }
    }

    /**
     * Logs msg.toString(), so the object's own toString decides the text; a null object returns
     * -1.
     */
    public static int d(Object msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.i(defaultTag, msg.toString());
        } else {
            return -1;
        }
    }

    public static int i(String tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.i(tag, msg);
        } else {
            return -1;
        }
    }

    public static int e(String tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.e(tag, msg);
        } else {
            return -1;
        }
    }

    public static int d(String tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.d(tag, msg);
        } else {
            return -1;
        }
    }

    /**
     * The tag object's runtime class supplies the tag, e.g. passing an instance of a class named
     * LoginActivity tags the line LoginActivity. A null tag throws NullPointerException, and msg
     * is passed on without a null check.
     */
    public static int d(Object tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        return Log.d(tag.getClass().getSimpleName(), msg);
    }

    public static int v(String tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.v(tag, msg);
        } else {
            return -1;
        }
    }

    public static int d(String tag, String msg, Throwable e) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.d(tag, msg, e);
        } else {
            return -1;
        }
    }


    public static int e(String tag, String msg, Throwable e) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.e(tag, msg, e);
        } else {
            return -1;
        }
    }

    public static int i(String tag, String msg, Throwable e) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.i(tag, msg, e);
        } else {
            return -1;
        }
    }

    public static int v(String tag, String msg, Throwable e) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.v(tag, msg, e);
        } else {
            return -1;
        }
    }

    public static int w(String tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.w(tag, msg);
        } else {
            return -1;
        }
    }

    /**
     * Java picks d(String, String) over this varargs form when both arguments are Strings. This
     * form is chosen for mixed arguments, e.g. d("Net", "code=", 200, null) logs "code=200".
     */
    public static int d(String tag, Object... messages) {
        if (!isPrint) {
            return -1;
        }
        return Log.d(tag, getLogMessage(messages));
    }

    public static int v(String tag, Object... messages) {
        if (!isPrint) {
            return -1;
        }
        return Log.v(tag, getLogMessage(messages));
    }

    public static int i(String tag, Object... messages) {
        if (!isPrint) {
            return -1;
        }
        return Log.i(tag, getLogMessage(messages));
    }

    public static int e(String tag, Object... messages) {
        if (!isPrint) {
            return -1;
        }
        return Log.e(tag, getLogMessage(messages));
    }

    public static int e(Object tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        return Log.e(tag.getClass().getSimpleName(), msg);
    }

    public static int w(String tag, Object... messages) {
        if (!isPrint) {
            return -1;
        }
        return Log.w(tag, getLogMessage(messages));
    }

    /**
     * Appends the toString of each non-null element with no separator, e.g. ("a", null, 5) gives
     * "a5"; a null or empty array gives "".
     */
    private static String getLogMessage(Object... messages) {
        if (messages == null || messages.length <= 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object msg : messages) {
            if (msg != null) {
                sb.append(msg.toString());
            }
        }
        return sb.toString();
    }

    public static int i(Object tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        return Log.i(tag.getClass().getSimpleName(), msg);
    }

    public static int w(String tag, String msg, Throwable e) {
        if (!isPrint) {
            return -1;
        }
        if (msg != null) {
            return Log.w(tag, msg, e);
        } else {
            return -1;
        }
    }

    /**
     * Affects only the tagless d overloads, for every later call in the process.
     */
    public static void setTag(String tag) {
        LogUtil.defaultTag = tag;
    }

    public static int v(Object tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        return Log.v(tag.getClass().getSimpleName(), msg);
    }

    public static int w(Object tag, String msg) {
        if (!isPrint) {
            return -1;
        }
        return Log.w(tag.getClass().getSimpleName(), msg);
    }


}
