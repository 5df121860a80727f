/*
 * Stand-in for ViewBindingKTX's generic binding helper (the library is not served by the registry).
 * It finds the ViewBinding type argument on the owner's generic superclass chain and hands that
 * class to the block, which inflates it.
 */
package binding;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

public final class BindingHelper {

    public static ViewBinding inflate(Object owner, Function1<Class<?>, ViewBinding> block) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return block.invoke((Class<?>) argument);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + owner.getClass());
    }
}
