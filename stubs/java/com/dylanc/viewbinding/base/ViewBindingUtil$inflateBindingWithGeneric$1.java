/*
 * Stand-in for ViewBindingKTX (not served): inflates a binding class through its static
 * inflate(LayoutInflater).
 */
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;

public final class ViewBindingUtil$inflateBindingWithGeneric$1 implements Function1<Class<?>, ViewBinding> {
    private final LayoutInflater inflater;

    public ViewBindingUtil$inflateBindingWithGeneric$1(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public ViewBinding invoke(Class<?> bindingClass) {
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
