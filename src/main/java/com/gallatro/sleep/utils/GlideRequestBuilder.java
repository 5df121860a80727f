/*
 * Subclasses f_2 so that its chaining methods return GlideRequestBuilder instances. Most overrides
 * pass their arguments unchanged to the superclass and cast the result to this class, which throws
 * ClassCastException if the superclass returns anything else. Four methods do their own work: w
 * collects request listeners in K, C and D store the model in J and set L, and d_4 returns a clone
 * instead of this.
 */
package com.gallatro.sleep.utils;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import h.d_2;

import java.util.ArrayList;

/**
 * Glide request builder whose methods return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends f_2 {

  /**
   * All four arguments go to the superclass unchanged; transcodeClass is a raw Class, so it is not
   * checked against TranscodeType.
   */
  public GlideRequestBuilder(@NonNull c_2 glide,
      @NonNull g_2 requestManager,
      @NonNull Class transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.request.a_2 requestOptions) {
    // Forwards to super.x_3 rather than super.a, the same call that x_3 makes below, so a and x_3
    // behave alike in this class.
    return (GlideRequestBuilder) super.x_3(requestOptions);
  }

  @CheckResult
  @Override
  public com.bumptech.glide.request.a_2 d_4() {
    // Returns whatever clone() produces, not this.
    return clone();
  }

  @CheckResult
  @NonNull
  @Override
  public f_2 w(@Nullable x.c_2 requestListener) {
    // A null listener is ignored and leaves the builder unchanged; K is created on the first
    // non-null listener, and adding the same listener twice stores it twice.
    if (requestListener != null) {
      if (K == null) {
        K = new ArrayList<>();
      }
      K.add(requestListener);
    }
    return this;
  }



  @CheckResult
  @NonNull
  @Override
  public f_2 x_3(@NonNull com.bumptech.glide.request.a_2 requestOptions) {
    return (GlideRequestBuilder) super.x_3(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public f_2 C(@Nullable Object model) {
    // Sets J and L directly without calling the superclass and returns this, not a copy; D does
    // the same for a String model.
    J = model;
    L = true;
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public f_2 D(@Nullable String model) {
    J = model;
    L = true;
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 e(@NonNull Class resourceClass) {
    return (GlideRequestBuilder) super.e(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 f(@NonNull d_2 diskCacheStrategy) {
    return (GlideRequestBuilder) super.f(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 g(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestBuilder) super.g(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 j() {
    return (GlideRequestBuilder) super.j();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 k() {
    return (GlideRequestBuilder) super.k();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 v(boolean flag) {
    return (GlideRequestBuilder) super.v(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 l() {
    return (GlideRequestBuilder) super.l();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 n(int width, int height) {
    // Width and height reach the superclass as given, with no range check here.
    return (GlideRequestBuilder) super.n(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 o(@NonNull Priority priority) {
    return (GlideRequestBuilder) super.o(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 q(@NonNull e.c_2 option, @NonNull Object arg) {
    return (GlideRequestBuilder) super.q(option, arg);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 r(@NonNull e.b_2 signature) {
    return (GlideRequestBuilder) super.r(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 s(boolean skip) {
    // @CheckResult, as on most methods here, asks callers to use the returned object rather than
    // drop it.
    return (GlideRequestBuilder) super.s(skip);
  }

}
