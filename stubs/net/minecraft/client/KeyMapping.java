// Stand-in for the game's key mapping; counts presses until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
  public enum Category { MISC }
  public final int key;
  public int clicks;
  public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }
  public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
