/*
 * A Glide Key that turns a Resource into another of the same type, given a Context and a target
 * width and height.
 */
package options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key
{
	
	@NonNull
	Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
