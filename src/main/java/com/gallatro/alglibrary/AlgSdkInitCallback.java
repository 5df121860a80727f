/*
 * Receives the result of init's asynchronous token check on an OkHttp thread.
 */
package com.gallatro.alglibrary;

public interface AlgSdkInitCallback
{
    void onSdkInitFail(final AlgException exception);
    
    void onSdkInitSuccess();
}
