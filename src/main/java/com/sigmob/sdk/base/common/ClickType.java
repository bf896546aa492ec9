/*
 * Maps the two click areas to fixed integer codes; the tests store getValue() in
 * Material.click_type.
 */
package com.sigmob.sdk.base.common;

/**
 * Where a click on the ad is taken: its button only, or the whole screen.
 */
public enum ClickType
{
  Button(1),
  FullScreen(2);

  private final int value;

  ClickType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
