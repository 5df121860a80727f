/*
 * Finds an image's orientation or type by offering one stream to each ImageHeaderParser in list
 * order and keeping the first definite answer. Both methods first make the stream rewindable. When
 * the stream lacks mark support, they wrap it in a RecyclableBufferedInputStream backed by the
 * ArrayPool. They reset it after every parser, so each parser starts reading from the same
 * position.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2
{
    public static int a(@NonNull final List<ImageHeaderParser> list, @Nullable final InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        // A null stream yields -1, the same value returned when no parser recognises the data.
        if (inputStream == null) {
            return -1;
        }
        InputStream inputStream2 = inputStream;
        // Several parsers read this one stream in turn, so it needs mark and reset; a stream
        // without them is wrapped.
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read by each parser before rewinding
        inputStream2.mark(5242880);
        int i = 0;
        final int size = list.size();
        int n;
        int orientation;
        while (true) {
            n = -1;
            if (i >= size) {
                break;
            }
            final ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation2 = 0;
            try {
                orientation2 = imageHeaderParser.getOrientation(inputStream2, arrayPool);
            }
            finally {
                // Runs even when getOrientation throws, so the stream is rewound before the
                // exception propagates and before the next parser reads.
                inputStream2.reset();
            }
            orientation = orientation2;
            // -1 means this parser gave no orientation, so the next one is tried; any other value
            // ends the search. With an empty list the loop exits at once and -1 is returned.
            if (orientation2 != -1) {
                n = orientation;
                break;
            }
            ++i;
        }
        orientation = n;
        return orientation;
    }
    
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull final List<ImageHeaderParser> list, @Nullable final InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream2 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Allow up to 5 MB to be read by each parser before rewinding
        inputStream2.mark(5242880);
        int i = 0;
        final int size = list.size();
        while (i < size) {
            final ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType imageType2;
            try {
                imageType2 = imageHeaderParser.getType(inputStream2);
            }
            finally {
                inputStream2.reset();
            }
            // UNKNOWN passes the stream to the next parser; e.g. if the first parser returns
            // UNKNOWN and the second a known type, that type is returned.
            if (imageType2 != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType2;
            }
            ++i;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
