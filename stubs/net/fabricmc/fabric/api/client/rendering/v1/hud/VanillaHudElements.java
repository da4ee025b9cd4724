// Stand-in for the loader API's game HUD element names.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public class VanillaHudElements {
  public static final Identifier CROSSHAIR = new Identifier("minecraft", "crosshair");
}
