/*
 * Holds the access token and its type returned by authentication.
 */
package uk.co.pelteza.mobile.documobile.data.model.social;

public class Authenticated {
    public String access_token, token_type;
}
