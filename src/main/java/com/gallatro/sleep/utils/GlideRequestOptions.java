/*
 * A final subclass of d_2 whose overrides forward to the same-named superclass method and cast the
 * result to GlideRequestOptions, which throws ClassCastException if the superclass returns another
 * type. clone and d_4 both call super.d_4, and applyRequestOptions exposes super.a with a return
 * type of this class. i is the one override that does not call the superclass: it sets t and
 * returns this.
 */
package com.gallatro.sleep.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import options.c_2;

import x.d_2;

/**
 * Glide request options whose methods return this type.
 */
public final class GlideRequestOptions extends d_2 {

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.request.a_2 requestOptions) {
    return (GlideRequestOptions) super.a(requestOptions);
  }

  @CheckResult
  @NonNull
  public GlideRequestOptions applyRequestOptions(@NonNull com.bumptech.glide.request.a_2<?> requestOptions) {
    return (GlideRequestOptions) super.a(requestOptions);
  }

  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 b() {
    // Unlike most methods here, b and i have no @CheckResult, so a discarded result is not
    // flagged.
    return (GlideRequestOptions) super.b();
  }

  @CheckResult
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Goes through super.d_4, not super.clone; no statement here throws CloneNotSupportedException
    // itself.
    return (GlideRequestOptions) super.d_4();
  }

  @CheckResult
  @Override
  public com.bumptech.glide.request.a_2 d_4() {
    return (GlideRequestOptions) super.d_4();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 e(@NonNull Class resourceClass) {
    return (GlideRequestOptions) super.e(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 f(@NonNull h.d_2 diskCacheStrategy) {
    return (GlideRequestOptions) super.f(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 g(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.g(strategy);
  }

  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 i() {
    // Changes this instance in place instead of making a copy.
    t = true;
    return this;
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 j() {
    return (GlideRequestOptions) super.j();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 k() {
    return (GlideRequestOptions) super.k();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 v(boolean flag) {
    return (GlideRequestOptions) super.v(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 l() {
    return (GlideRequestOptions) super.l();
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 n(int width, int height) {
    return (GlideRequestOptions) super.n(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 o(@NonNull Priority priority) {
    return (GlideRequestOptions) super.o(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 q(@NonNull c_2 option, @NonNull Object arg) {
    // The option type here is options.c_2, while GlideRequestBuilder.q takes e.c_2.
    return (GlideRequestOptions) super.q(option, arg);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 r(@NonNull e.b_2 signature) {
    return (GlideRequestOptions) super.r(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.request.a_2 s(boolean skip) {
    return (GlideRequestOptions) super.s(skip);
  }
}
