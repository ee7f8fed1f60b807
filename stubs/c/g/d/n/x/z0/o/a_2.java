// Stand-in for the Realtime Database's CustomClassMapper: beans to plain values and values to classes.
package c.g.d.n.x.z0.o;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    /** A read value as the class asked for (null stays null). */
    public static <T> T b(Object value, Class<T> type) {
        // Unlike Firebase's CustomClassMapper, which can build a bean from a read map, this stub
        // only casts a value that already has the asked class and throws a DatabaseException for
        // anything else.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getSimpleName());
    }

    /** An object as plain values: maps, lists, strings, numbers, booleans; a bean as a map of its public fields and getters. */
    public static Object f(Object obj) {
        if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean) {
            return obj;
        }
        if (obj instanceof Character || obj instanceof Enum) {
            return obj.toString();
        }
        if (obj instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), f(e.getValue()));
            }
            return out;
        }
        if (obj instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) obj) {
                out.add(f(o));
            }
            return out;
        }
        // Takes every public non-static, non-transient field and every public getter as a
        // property, ignoring the Exclude and PropertyName annotations that Firebase's mapper
        // honours.
        Map<String, Object> out = new HashMap<>();
        try {
            for (Field field : obj.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    out.put(field.getName(), f(field.get(obj)));
                }
            }
            for (Method getter : obj.getClass().getMethods()) {
                String name = getter.getName();
                int skip = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (skip > 0 && name.length() > skip && getter.getParameterCount() == 0
                        && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                    String prop = Character.toLowerCase(name.charAt(skip)) + name.substring(skip + 1);
                    out.put(prop, f(getter.invoke(obj)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + obj.getClass().getName() + ": " + e);
        }
        return out;
    }
}
