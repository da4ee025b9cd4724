// Stand-in for the game's text; a translatable one shows its key.
package net.minecraft.network.chat;

public record Component(String text) {
  public static Component literal(String text) { return new Component(text); }
  public static Component translatable(String key) { return literal(key); }
}
