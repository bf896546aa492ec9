/*
 * Plain data holder; callers set its public fields directly, as the tests do.
 */
package com.sigmob.sdk.base.models;

/**
 * What an ad shows and where its click leads.
 */
public class Material
{
  public Integer click_type;
  public Integer creative_type;
  public String landing_page;

  public String getLanding_page()
  {
    return landing_page;
  }
}
