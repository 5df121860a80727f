/*
 * Runtime exception for SDK failures whose message comes either from a given text or from another
 * Throwable. That Throwable is kept apart and returned by getThrowable, not passed on as the
 * cause.
 */
package com.gallatro.alglibrary;

import java.net.UnknownHostException;

public class AlgException extends RuntimeException
{
    private String message;
    private Throwable throwable;
    
    public AlgException(final String message) {
        super(message);
        this.message = message;
    }
    
    /**
     * An UnknownHostException gets a fixed message; with a null throwable, getMessage throws and
     * the catch sets a fixed fallback.
     */
    public AlgException(final Throwable throwable) {
        this.throwable = throwable;
        try {
            if (throwable instanceof UnknownHostException) {
                this.message = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5";
            }
            else {
                this.message = throwable.getMessage();
            }
        }
        catch (Exception ex) {
            this.message = "\u672a\u77e5\u9519\u8bef";
            ex.printStackTrace();
        }
    }
    
    @Override
    public String getMessage() {
        return this.message;
    }
    
    public Throwable getThrowable() {
        return this.throwable;
    }
}
