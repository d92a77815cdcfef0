package com.raldato.motorcade;

import java.io.Serializable;

/**
 * Answer of refreshToken: holds the new Token.
 */
public class TokenList implements Serializable {
    private Token token;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
