package com.sollano.shortdrama.data.model;

import java.io.PrintStream;

public class CommonException extends Exception {

    static final long serialVersionUID = 1L;

    public CommonException() {
    }

    /**
     * Every constructor except (int, String) leaves the code at -1, so -1 means no code was given.
     */
    int code = -1;

    public int getCode() {
        return code;
    }

    @Override
    public void printStackTrace(PrintStream err) {
        super.printStackTrace(err);
    }

    public CommonException(String message) {
        super(message);
    }

    public CommonException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * A call with a String and a Throwable resolves to the (String, Throwable) constructor, not
     * this varargs one. A malformed format string throws IllegalFormatException here.
     */
    public CommonException(String messageFormat, Object... messageParams) {
        this(String.format(messageFormat, messageParams));
    }

    /**
     * Constructs exceptions with error message and cause
     *
     * @param message   the error message
     * @param throwable the cause
     */
    public CommonException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructs exceptions with a cause
     *
     * @param throwable the cause
     */
    public CommonException(Throwable throwable) {
        super(throwable);
    }
}
