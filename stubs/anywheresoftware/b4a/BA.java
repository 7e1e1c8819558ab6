// Stand-in for the Basic-for-Android runtime's BA: the context of one module (its Android
// Context, the object whose subs get events, and the table of those subs). Only what this app calls.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Context context;
    public final Object target;
    public final String className;
    public HashMap<String, Method> htSubs;

    /** The BA of an activity: the root of the context chain. */
    public BA(Context context, String className) {
        this.context = context;
        this.target = null;
        this.className = className;
    }

    /** The BA of a class module: the parent's context, raising events on target. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** Every method named _xxx becomes the sub xxx (lower case). */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    public Object raiseEvent2(Object sender, boolean throwErrorIfMissingSub, String event, boolean wait, Object... params) {
        senderHolder.set(sender);
        try {
            if (target instanceof SubDelegator) {
                Object answer = ((SubDelegator) target).callSub(event, sender, params);
                if (answer != SubDelegator.SubNotFound)
                    return answer;
            }
            Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found in " + className);
                return null;
            }
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(o))
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /** A class that answers some subs itself before the sub table is asked. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
