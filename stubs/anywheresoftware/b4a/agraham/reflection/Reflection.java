// Stand-in for Agraham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from this
// project's callers: reading static fields and calling methods by name with java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod and RunMethod2 call. */
    public Object Target;

    public Object GetStaticField(String className, String fieldName) throws Exception {
        return Class.forName(className).getField(fieldName).get(null);
    }

    public Context GetContext(BA ba) {
        return ba.context;
    }

    /** Calls the public no-argument method of Target. */
    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass().getMethod(method), Target);
    }

    /** Calls a one-argument method of Target; type "java.lang.int" parses arg as an int, "java.lang.String" passes it as is. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = classFor(type);
        // Only int is parsed; any other type gets the string as is, where the library converts it
        // to boolean, long, float and so on.
        Object value = c == int.class ? Integer.parseInt(arg) : arg;
        return invoke(Target.getClass().getMethod(method, c), Target, value);
    }

    /** Calls a public static method; types are class names as Class.forName takes them, or java.lang.int etc. for primitives. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] parameterTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            parameterTypes[i] = classFor(types[i]);
        return invoke(Class.forName(className).getMethod(method, parameterTypes), null, args);
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    /** Invokes m, rethrowing what the method itself threw. */
    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }
}
