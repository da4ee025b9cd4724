// Stand-in for the game's screen: widgets built afresh when shown, drawn as "[label]" under a blank background line.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
  public final List<Button> widgets = new ArrayList<>();
  protected final Component title;
  protected Minecraft minecraft;
  protected Object font;
  /**
   * Fixed at 320 by 240 here; the game's screen gets its size from the window when initialised.
   */
  protected int width = 320, height = 240;
  protected Screen(Component title) { this.title = title; }
  public void init(Minecraft minecraft) {
    this.minecraft = minecraft; widgets.clear(); init();
    ScreenEvents.AFTER_INIT.forEach(handler -> handler.afterInit(minecraft, this, width, height));
  }
  protected void init() {}
  protected void addRenderableWidget(Button button) { widgets.add(button); }
  public void onClose() { minecraft.setScreenAndShow(null); }
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { System.out.println(); widgets.forEach(b -> System.out.println("[" + b.message.text() + "]")); }
}
