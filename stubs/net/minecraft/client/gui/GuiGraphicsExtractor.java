// Stand-in for the game's drawing context: prints text as "x,y text".
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
  public void text(Object font, String text, int x, int y, int color, boolean shadow) { System.out.println(x + "," + y + " " + text); }
  public void centeredText(Object font, Component text, int x, int y, int color) { text(font, text.text(), x, y, color, false); }
}
