/*
 * Holds a single shared instance, created when the class first loads.
 */
package app.system;

import com.google.gson.GsonBuilder;

public final class GsonFactory {
  public static final GsonFactory INSTANCE = new GsonFactory();

  static {
    new GsonBuilder()
      .setDateFormat("yyyy-MM-dd HH:mm:ss")
      .create();
  }
}
