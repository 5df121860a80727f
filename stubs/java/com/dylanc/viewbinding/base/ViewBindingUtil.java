/*
 * Stand-in for ViewBindingKTX's ViewBindingUtil (the library is not served by the registry). It
 * finds the ViewBinding type argument on the owner's generic superclass chain and inflates that
 * class through its static inflate method.
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Walks the owner's class and its superclasses for a ViewBinding type argument on a generic
 * superclass, then calls that class's static inflate with the given arguments, wrapping any
 * reflection failure in IllegalStateException.
 */
public final class ViewBindingUtil {

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        return inflate(genericOwner, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        return inflate(genericOwner, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB inflate(Object genericOwner, Class<?>[] parameterTypes, Object... arguments) {
        for (Class<?> c = genericOwner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            return (VB) ((Class<?>) argument).getMethod("inflate", parameterTypes).invoke(null, arguments);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(e.getCause());
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + genericOwner.getClass());
    }
}
