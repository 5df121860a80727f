/*
 * Adapts a Bitmap transformation to Drawable resources. The drawable is converted to a pooled
 * bitmap, the wrapped transformation runs on it, and the result is wrapped back as a drawable
 * resource. Cache identity, equality and hashing all come from the wrapped transformation, so the
 * throwIfUnconvertible flag does not affect them.
 */
package glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import engine.Resource;
import options.Transformation;
import recycle.BitmapPool;

import java.security.MessageDigest;

public class BitmapDrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransform;
    public final boolean throwIfUnconvertible;

    public BitmapDrawableTransformation(Transformation<Bitmap> wrapped, boolean throwIfUnconvertible) {
        this.bitmapTransform = wrapped;
        this.throwIfUnconvertible = throwIfUnconvertible;
    }

    @Override // options.Key
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        this.bitmapTransform.updateDigest(messageDigest);
    }

    @Override // options.Transformation
    @NonNull
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).a;
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // A null result means the drawable could not be turned into a bitmap; the flag decides
        // between passing the original through and failing.
        if (bitmapResource == null) {
            if (!this.throwIfUnconvertible) {
                return resource;
            }
            throw new IllegalArgumentException("Unable to convert " + ((Object) drawable) + " to a Bitmap");
        }
        Resource<Bitmap> transformed = this.bitmapTransform.transform(context, (Resource<Bitmap>) bitmapResource, outWidth, outHeight);
        // The wrapped transformation returned its input unchanged, so the intermediate bitmap is
        // recycled and the original drawable resource is reused.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }
        // The double cast through the raw type lets the bitmap-drawable resource be returned as a
        // Resource of Drawable.
        return (Resource<Drawable>) (Resource) BitmapDrawableFactory.obtain(context.getResources(), (Resource<Bitmap>) transformed);
    }

    @Override // options.Key
    public boolean equals(Object o) {
        if (o instanceof BitmapDrawableTransformation) {
            BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
            return this.bitmapTransform.equals(other.bitmapTransform);
        }
        return false;
    }

    @Override // options.Key
    public int hashCode() {
        return this.bitmapTransform.hashCode();
    }
}
