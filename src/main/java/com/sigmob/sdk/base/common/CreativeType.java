/*
 * Maps each creative type to a fixed integer code, which getValue returns.
 */
package com.sigmob.sdk.base.common;

/**
 * The kind of creative that a material holds.
 */
public enum CreativeType
{
  CreativeTypeVideo_EndCardURL(1);

  private final int value;

  CreativeType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
