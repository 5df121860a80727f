/*
 * Decodes images through a Glide Downsampler from one of two source types, chosen by mode: 0 means
 * a ParcelFileDescriptor and any other value a ByteBuffer. handles accepts every source, and
 * decode wraps the source in the reader or stream the Downsampler needs. Requires API level 21.
 */
package glide.transform;

import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ImageReader;
import com.bumptech.glide.util.ByteBufferUtil;
import options.Options;
import engine.Resource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(api = 21)
public class FileOrBufferDecoder implements ResourceDecoder {
    public final Downsampler decoder;
    public final int mode;

    public FileOrBufferDecoder(Downsampler downsampler, int mode) {
        this.mode = mode;
        // Both branches store the same downsampler.
        if (mode != 1) {
            this.decoder = downsampler;
        } else {
            this.decoder = downsampler;
        }
    }

    @Override
    public boolean handles(Object source, Options options) {
        // Returns true for every source once the decoder is non-null; a null decoder throws here,
        // and a source of the wrong type throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
                Downsampler downsampler = this.decoder;
                Objects.requireNonNull(downsampler);
                return true;
            default:
                ByteBuffer bufferInput = (ByteBuffer) source;
                Downsampler downsamplerVar = this.decoder;
                Objects.requireNonNull(downsamplerVar);
                return true;
        }
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.mode) {
            case 0:
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
                Downsampler downsampler = this.decoder;
                return downsampler.a(new ImageReader.ParcelFileDescriptorImageReader(pfd, downsampler.d, downsampler.c), width, height, options, Downsampler.k);
            default:
                ByteBuffer bufferInput = (ByteBuffer) source;
                AtomicReference bufferRef = ByteBufferUtil.a;
                // The buffer is wrapped as an InputStream for the Downsampler's stream-based
                // decode path.
                ByteBufferUtil.ByteBufferStream source2 = new ByteBufferUtil.ByteBufferStream(bufferInput);
                return this.decoder.b(source2, width, height, options, Downsampler.k);
        }
    }
}
