/*
 * Pairs an ad's Material with its own macro store, created empty with the unit; VideoAdPresenter
 * hands that store to AdClickHandler.
 */
package com.sigmob.sdk.base.models;

/**
 * One ad: its material and the macros that its URLs carry.
 */
public class AdUnit
{
  private final Material material;
  private final RewardVideoMacroCommon macroCommon = new RewardVideoMacroCommon();

  public AdUnit(Material material)
  {
    this.material = material;
  }

  public Material getMaterial()
  {
    return material;
  }

  public RewardVideoMacroCommon getMacroCommon()
  {
    return macroCommon;
  }
}
