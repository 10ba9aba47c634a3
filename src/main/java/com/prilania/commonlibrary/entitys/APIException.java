package com.prilania.commonlibrary.entitys;

/**
 * A failed request. The message is readable and is shown to the user.
 */
public class APIException extends Exception {

    public APIException(String message, Throwable cause) {
        super(message, cause);
    }
}
