package com.raldato.motorcade.security;

/**
 * Failure of a signing, encrypting or decrypting step, with its error code.
 */
public class AesException extends Exception {
    private final int code;

    public AesException(int code) {
        super("AES error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
