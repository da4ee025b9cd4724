// Stand-in for the loader API's HUD registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
  public static final List<HudElement> ELEMENTS = new ArrayList<>();
  /**
   * Both identifiers are ignored and the element is appended, so elements draw in registration
   * order.
   */
  public static void attachElementBefore(Identifier before, Identifier id, HudElement element) { ELEMENTS.add(element); }
  public interface HudElement { void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker delta); }
}
