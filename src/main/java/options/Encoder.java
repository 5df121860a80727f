/*
 * Narrows Glide's Encoder to Resource values and asks each encoder which EncodeStrategy applies
 * for given Options.
 */
package options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface Encoder<T> extends com.bumptech.glide.load.Encoder<Resource<T>>
{
	@NonNull
	EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
