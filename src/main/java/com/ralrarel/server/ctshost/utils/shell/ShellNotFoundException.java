/*
 * Checked IOException subclass signalling that a shell cannot be found or is not available; it
 * only passes message and cause to IOException.
 */
package com.ralrarel.server.ctshost.utils.shell;

import java.io.IOException;

/**
 * Shell not found/available exception
 */
public class ShellNotFoundException extends IOException {
    public ShellNotFoundException(String message) {
        super(message);
    }

    public ShellNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
