/*
 * Loads a class by name, finds its declared static method, forces access and invokes it, passing
 * the checked reflection exceptions on to the caller.
 */
package com.caltanix.sdk.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls methods of optional modules by name, so that the SDK needs none of them to compile.
 */
public class ReflectionUtils {
    // Invokes the declared static method whose parameter types are the args' classes; null args: none.
    public static Object invokePrivateStaticMethod(String className, String methodName, Object[] args)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] values = args == null ? new Object[0] : args;
        Class<?>[] types = new Class<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            // The lookup uses the exact runtime classes: args {"x", 5} look for (String, Integer),
            // so a method taking int or Object won't be found. A null arg throws
            // NullPointerException.
            types[i] = values[i].getClass();
        }
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, values);
    }
}
