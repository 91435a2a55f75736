/*
 * Holds a fixed lookup table that turns hashed configuration strings into small integer codes,
 * which S3ConfigHandler.lookupConfigCode uses to decode remote config values.
 */
package io.selvedex.sdk.config;

import java.util.HashMap;

// Key mappings for server config values
public final class ConfigValueMap {
  /**
   * Keys are hash strings compared exactly, and values are 0 to 10, then tens to 100, then
   * hundreds to 1000, so no value is negative and -1 can serve as a not-found result. The table is
   * a public mutable HashMap built once in an anonymous subclass initializer, so any code with
   * access can add or change entries at runtime.
   */
  public static final HashMap<String, Integer> lookupTable =
      new HashMap<String, Integer>() {{
        put("3a2cf27458c9aa3e358f8fc0f002bff6", 0);
        put("8893dc16b1b2534bab7b03727145a2bb", 1);
        put("b781cbb29054db12f88f08c6e161c199", 2);
        put("fe01d67a002dfa0f3ac084298142eccd", 3);
        put("3f24e567591e9cbab2a7d2f1f748a1d4", 4);
        put("c7a4476fc64b75ead800da9ea2b7d072", 5);
        put("495bf9840649ee1ec953d99f8e769889", 6);
        put("de5949721e6352f01dfef317c3e898a8", 7);
        put("889560d93572d538078ce1578567b91a", 8);
        put("2d6128bc89c98dc7a4462e8b310997a4", 9);
        put("72b302bf297a228a75730123efef7c41", 10);
        put("a9a58fdf2d0f37bad48f6894f08c0dbf", 20);
        put("792aa0c6be3e339be78732f13b430afd", 30);
        put("4ff258784836201af40c76e8eab23a99", 40);
        put("ccf6184efe5e38da61ef2e9a30d1c1ea", 50);
        put("a784e16cad62de5c22b5eb96428fe683", 60);
        put("006f87892f47ef9aa60fa5ed01a440fb", 70);
        put("4e026537a7d32360c5a22b7cb2e7f61a", 80);
        put("b3f952d5d9adea6f63bee9d4c6fceeaa", 90);
        put("df5d07e9c21209fb3b498f4ddee0f04e", 100);
        put("79a7b1f0b4044985f75e8a83533608f2", 200);
        put("c48ba993d35c3abe0380f91738fe2a34", 300);
        put("9944fe83a25e72559c62d612485de579", 400);
        put("c378985d629e99a4e86213db0cd5e70d", 500);
        put("328356824c8487cf314aa350d11ae145", 600);
        put("287c683aedfe88bbfb62cea45b29bd08", 700);
        put("ecbdb882ae865a07d87611437fda0772", 800);
        put("57f7e96f370e04546066ee921424c760", 900);
        put("cb2a6b634f36e7f2f79d58956819a2d8", 1000);
      }};
}
