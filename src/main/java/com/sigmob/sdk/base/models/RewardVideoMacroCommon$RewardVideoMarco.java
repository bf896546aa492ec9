/*
 * Macro keys; RewardVideoMacroCommon searches URLs for each constant's exact name().
 */
package com.sigmob.sdk.base.models;

/**
 * The macros that a reward video ad's URLs carry, each replaced by its value.
 */
public enum RewardVideoMacroCommon$RewardVideoMarco
{
  _DOWNX_,
  _DOWNY_,
  _UPX_,
  _UPY_,
  _PROGRESS_
}
