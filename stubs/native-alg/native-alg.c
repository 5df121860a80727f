/*
 * Stand-in for the algorithm SDK's libnative-alg (the vendor's library is not to be had).
 * It exports the two natives that run without the SDK's licence: init() and getAlgorithmK(),
 * a least-squares polynomial fit of degree len over the points (x[i], y[i]); the coefficients
 * come lowest order first, so [1] is the slope. The other natives lie behind the licence check
 * and are not provided.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

JNIEXPORT void JNICALL Java_com_gallatro_alglibrary_NativeLib_init(JNIEnv *env, jclass cls) {
}

JNIEXPORT jdoubleArray JNICALL Java_com_gallatro_alglibrary_NativeLib_getAlgorithmK(
        JNIEnv *env, jclass cls, jdoubleArray xs, jdoubleArray ys, jint len) {
    jsize n = (*env)->GetArrayLength(env, xs);
    int m = len + 1;
    jdoubleArray result = (*env)->NewDoubleArray(env, m);
    /* fewer points than coefficients: no fit, all coefficients stay 0 (a flat line) */
    if (len < 0 || n < m || (*env)->GetArrayLength(env, ys) < n) return result;
    jdouble *x = (*env)->GetDoubleArrayElements(env, xs, NULL);
    jdouble *y = (*env)->GetDoubleArrayElements(env, ys, NULL);
    double *a = calloc((size_t) m * (m + 1), sizeof(double)); /* normal equations, augmented */
    for (jsize i = 0; i < n; i++) {
        for (int r = 0; r < m; r++) {
            for (int c = 0; c < m; c++) a[r * (m + 1) + c] += pow(x[i], r + c);
            a[r * (m + 1) + m] += pow(x[i], r) * y[i];
        }
    }
    for (int p = 0; p < m; p++) { /* Gaussian elimination with partial pivoting */
        int best = p;
        for (int r = p + 1; r < m; r++)
            if (fabs(a[r * (m + 1) + p]) > fabs(a[best * (m + 1) + p])) best = r;
        for (int c = 0; c <= m; c++) {
            double t = a[p * (m + 1) + c]; a[p * (m + 1) + c] = a[best * (m + 1) + c]; a[best * (m + 1) + c] = t;
        }
        if (a[p * (m + 1) + p] == 0) continue;
        for (int r = 0; r < m; r++) {
            if (r == p) continue;
            double f = a[r * (m + 1) + p] / a[p * (m + 1) + p];
            for (int c = p; c <= m; c++) a[r * (m + 1) + c] -= f * a[p * (m + 1) + c];
        }
    }
    double *k = calloc((size_t) m, sizeof(double));
    for (int r = 0; r < m; r++) k[r] = a[r * (m + 1) + r] == 0 ? 0 : a[r * (m + 1) + m] / a[r * (m + 1) + r];
    (*env)->SetDoubleArrayRegion(env, result, 0, m, k);
    free(k);
    free(a);
    (*env)->ReleaseDoubleArrayElements(env, xs, x, JNI_ABORT);
    (*env)->ReleaseDoubleArrayElements(env, ys, y, JNI_ABORT);
    return result;
}
