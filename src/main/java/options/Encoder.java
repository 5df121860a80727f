package options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import h.m_2;

public interface Encoder<T> extends BaseEncoder<m_2<T>>
{
	/**
	 * The strategy may differ depending on the options passed in.
	 */
	@NonNull
	EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
