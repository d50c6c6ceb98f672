/*
 * Hazard kinds; each label equals the constant's name and is what toString returns.
 */
package com.talraria.circus.hazard;

public enum HazardType {
  FireRing("FireRing"),
  Spiked("Spiked"), 
  BigFireRing("BigFireRing"),
  GoldCoin("GoldCoin");
  
  public String label;
  HazardType(String label) {
    this.label = label;
  }
  
  public final String toString() {
    return label;
  }
}
