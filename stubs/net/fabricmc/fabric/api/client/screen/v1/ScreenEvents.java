// Stand-in for the loader API's screen events.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvents {
  /**
   * A plain list here, unlike Fabric's Event, which dispatches through an invoker.
   */
  public static final Event<AfterInit> AFTER_INIT = new Event<>();
  public interface AfterInit { void afterInit(Minecraft client, Screen screen, int width, int height); }
}
