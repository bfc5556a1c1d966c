/*
 * Turns a credential string into a token and an auth map. The prefix is cut off and the JSON part
 * goes to JsonMapper.parseJson; strings without the prefix are not parsed at all and give null.
 */
package com.google.firebase.database.util;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the token string and auth map that tryParseFromString() takes from a "gauth|" prefixed
 * credential.
 */
public final class GAuthToken {
  public final String token;
  public final Map<String, Object> auth;

  private GAuthToken(String token, Map<String, Object> auth) {
    this.token = token;
    this.auth = auth;
  }

  /**
   * Returns null for any token without the "gauth|" prefix. Otherwise the rest must be a JSON
   * object. A missing "token" or "auth" key leaves that field null.
   */
  public static GAuthToken tryParseFromString(String token) {
    // A null token throws NullPointerException here, before any prefix test.
    if (token.startsWith("gauth|")) {
      // Cuts the six prefix characters, so gauth|{"token":"abc"} leaves {"token":"abc"}.
      token = token.substring("gauth|".length());
      try {
        Map<String, Object> tokenList = JsonMapper.parseJson(token);
        // A non-string "token" value throws ClassCastException, which the catch below does not
        // turn into RuntimeException.
        String firebaseToken = (String) tokenList.get("token");
        // Throws ClassCastException if "auth" holds anything other than a JSON object.
        Map<String, Object> auth = (Map<String, Object>) tokenList.get("auth");
        return new GAuthToken(firebaseToken, auth);
      } catch (IOException e) {
        // A parse failure becomes an unchecked exception, so callers do not have to declare
        // IOException.
        throw new RuntimeException("Failed to parse gauth token", e);
      }
    } else {
      return null;
    }
  }
}
