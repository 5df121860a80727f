/*
 * Declares two methods over a source type T and a result type Z. One takes a source, width, height
 * and options and returns a nullable Resource<Z>. The other takes a source and options and returns
 * a boolean, and both may throw IOException.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface b_2<T, Z>
{
    @Nullable
    Resource<Z> b(@NonNull final T source, final int width, final int height, @NonNull final Options options) throws IOException;
    
    boolean a(@NonNull final T source, @NonNull final Options options) throws IOException;
}
