/*
 * Stores one value per macro key and substitutes the values into URL text.
 */
package com.sigmob.sdk.base.models;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the value of each macro and puts the values in place of the macros' names in a URL.
 */
public class RewardVideoMacroCommon
{
  private final Map<RewardVideoMacroCommon$RewardVideoMarco, String> values = new EnumMap<>(RewardVideoMacroCommon$RewardVideoMarco.class);

  public void addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco key, String value)
  {
    values.put(key, value);
  }

  public String macroProcess(String url)
  {
    for (Map.Entry<RewardVideoMacroCommon$RewardVideoMarco, String> entry : values.entrySet()) {
      // With _DOWNX_ set to 12, "x=_DOWNX_" becomes "x=12". Names that were never set stay as they
      // are, and a null value makes replace throw NullPointerException.
      url = url.replace(entry.getKey().name(), entry.getValue());
    }
    return url;
  }
}
