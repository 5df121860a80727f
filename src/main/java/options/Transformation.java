package options;

import android.content.Context;

import androidx.annotation.NonNull;

import h.m_2;

/**
 * Extends Key, so every transformation must also feed the digest.
 */
public interface Transformation<T> extends Key
{
	
	@NonNull
	m_2<T> transform(@NonNull Context context, @NonNull m_2<T> resource, int outWidth, int outHeight);
}
