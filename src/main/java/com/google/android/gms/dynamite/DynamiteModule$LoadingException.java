/*
 * A checked exception carrying a message and optional cause, with overloads that take an extra a_2
 * argument, ignore it and delegate to the plain constructors.
 */
package com.google.android.gms.dynamite;

import l.j.a.a.d.a_2;

public class DynamiteModule$LoadingException
extends Exception {
    /**
     * The a_2 argument is never read.
     */
    public DynamiteModule$LoadingException(String string, a_2 unused) {
        this(string);
    }

    public DynamiteModule$LoadingException(String string, Throwable throwable, a_2 unused) {
        this(string, throwable);
    }

    public DynamiteModule$LoadingException(String string) {
        super(string);
    }

    public DynamiteModule$LoadingException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
