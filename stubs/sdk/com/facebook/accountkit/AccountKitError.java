// Stand-in for Facebook Account Kit's error (AccountKitError).
package com.facebook.accountkit;

public class AccountKitError {
    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    /** The kind of error. */
    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType.getMessage();
    }

    /** A kind of error. */
    public static class Type {
        private final String message;

        public Type(String message) {
            this.message = message;
        }

        /** Its message. */
        public String getMessage() {
            return message;
        }
    }
}
