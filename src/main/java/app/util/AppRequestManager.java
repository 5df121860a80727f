/*
 * Subclasses Glide's RequestManager so that every request builder it hands out is a
 * GlideRequestBuilder and every options object it stores is a GlideRequestOptions. asBitmap,
 * asDrawable and load all route through as(), the one place builders are created.
 * setRequestOptions converts other options types before handing them to the superclass.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gallatro.sleep.utils.GlideRequestBuilder;
import com.gallatro.sleep.utils.GlideRequestOptions;
import manager.RequestTracker;
import manager.Lifecycle;
import request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide,
                             @NonNull RequestTracker requestTracker,
                             @NonNull Lifecycle lifecycle,
                             @NonNull Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is constructed here, which is what lets the other factory methods
        // cast their results to GlideRequestBuilder.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The result of apply is cast back, so applying the options must keep the builder's
        // runtime type.
        return (GlideRequestBuilder<Bitmap>) as(Bitmap.class).apply(RequestManager.l);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable String string) {
        RequestBuilder<Drawable> builder = this.asDrawable();
        // The value returned by load is not used; the same builder object is returned below.
        builder.load(string);
        return (GlideRequestBuilder<Drawable>) builder;
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Other options types are copied into a fresh GlideRequestOptions, so the stored
            // options always have that type.
            super.setRequestOptions(new GlideRequestOptions().applyRequestOptions(requestOptions));
        }
    }

}
