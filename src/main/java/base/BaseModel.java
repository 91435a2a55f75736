package base;

import com.google.gson.internal.Primitives;

/** The base of the check-in service's JSON models. */
public abstract class BaseModel {
    /** The boxed class of a primitive type, any other class itself. */
    public static <T> Class<T> wrap(Class<T> type) {
        return Primitives.wrap(type);
    }
}
