package com.google.firebase.database.h;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the token string and auth map that a() takes from a "gauth|" prefixed credential.
 */
public final class a_2 {
  public final String a;
  public final Map<String, Object> b_3;

  private a_2(String token, Map<String, Object> auth) {
    this.a = token;
    this.b_3 = auth;
  }

  /**
   * Returns null for any token without the "gauth|" prefix. Otherwise the rest must be a JSON
   * object. A missing "token" or "auth" key leaves that field null.
   */
  public static a_2 a(String token) {
    if (token.startsWith("gauth|")) {
      token = token.substring("gauth|".length());
      try {
        Map<String, Object> tokenList = b.a(token);
        String firebaseToken = (String) tokenList.get("token");
        // Throws ClassCastException if "auth" holds anything other than a JSON object.
        Map<String, Object> auth = (Map<String, Object>) tokenList.get("auth");
        return new a_2(firebaseToken, auth);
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
