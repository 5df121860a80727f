/*
 * Stand-in for ViewBindingKTX (not served): inflates a binding class through its static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;

public final class ViewBindingUtil$inflateBindingWithGeneric$3 implements Function1<Class<?>, ViewBinding> {
    private final LayoutInflater inflater;
    private final ViewGroup parent;
    private final boolean attachToParent;

    public ViewBindingUtil$inflateBindingWithGeneric$3(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        this.inflater = inflater;
        this.parent = parent;
        this.attachToParent = attachToParent;
    }

    @Override
    public ViewBinding invoke(Class<?> bindingClass) {
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attachToParent);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
