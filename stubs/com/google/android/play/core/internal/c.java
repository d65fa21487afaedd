// Stand-in for Play Core (com.google.android.play:core), not served by the registry: its internal
// reflection helper com.google.android.play.core.internal.c, with the two calls the app/playcore copy makes.
package com.google.android.play.core.internal;

import java.lang.reflect.Method;

public final class c {

    /** Calls the method named name, declared on obj's class or a superclass, with three typed arguments. */
    public static <R, A1, A2, A3> R e(Object obj, String name, Class<R> returnType,
            Class<A1> type1, A1 arg1, Class<A2> type2, A2 arg2, Class<A3> type3, A3 arg3) {
        return call(obj.getClass(), obj, name, returnType, new Class<?>[]{type1, type2, type3}, arg1, arg2, arg3);
    }

    /** Calls the static method named name, declared on cls or a superclass, with two typed arguments. */
    public static <R, A1, A2> R g(Class<?> cls, String name, Class<R> returnType,
            Class<A1> type1, A1 arg1, Class<A2> type2, A2 arg2) {
        return call(cls, null, name, returnType, new Class<?>[]{type1, type2}, arg1, arg2);
    }

    private static <R> R call(Class<?> cls, Object receiver, String name, Class<R> returnType, Class<?>[] types, Object... args) {
        for (Class<?> k = cls; k != null; k = k.getSuperclass()) {
            try {
                Method method = k.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return returnType.cast(method.invoke(receiver, args));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new IllegalStateException("Failed to call " + name + " on " + cls.getName(), e);
            }
        }
        throw new IllegalStateException("No method " + name + " on " + cls.getName());
    }
}
