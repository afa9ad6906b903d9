package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the type argument of a subclass, e.g. List&lt;LineEntity&gt;, so Gson can read generic
 * types.
 */
public abstract class TypeCapture<T> {
   public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
