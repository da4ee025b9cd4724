// Stand-in for the game: main() starts the mod as its loader does, then runs typed commands.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import java.io.File;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
  private static Minecraft instance;
  public final File gameDirectory;
  public final Gui gui = new Gui();
  public Object font;
  /**
   * Stays 0 unless the fps command sets it.
   */
  private int fps;

  private Minecraft(File gameDirectory) { this.gameDirectory = gameDirectory; }
  public static Minecraft getInstance() { return instance; }
  public int getFps() { return fps; }
  public void setScreenAndShow(Screen screen) { gui.screen = screen; if (screen != null) screen.init(this); }

  public static class Gui { private Screen screen; public final Hud hud = new Hud(); public Screen screen() { return screen; } }
  public static class Hud { private boolean hidden; public boolean isHidden() { return hidden; } }

  /**
   * Unlike the game, there is no window or render loop: main starts the entrypoint listed first
   * under "client" in fabric.mod.json, then runs one stdin command per line and ignores unknown
   * ones.
   */
  public static void main(String[] args) throws Exception {
    Minecraft mc = instance = new Minecraft(new File(args[0]));
    String entrypoint = new String(Minecraft.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"client\":\\s*\\[\\s*\"([^\"]+)\".*", "$1");
    ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] command = in.nextLine().split(" ", 2);
      String arg = command.length > 1 ? command[1] : "";
      switch (command[0]) {
        case "press" -> { for (KeyMapping key : KeyMappingHelper.MAPPINGS) if (key.key == Character.toUpperCase(arg.charAt(0))) key.clicks++; }
        case "tick" -> ClientTickEvents.END_CLIENT_TICK.forEach(handler -> handler.accept(mc));
        case "frame" -> {
          GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
          HudElementRegistry.ELEMENTS.forEach(element -> element.extractRenderState(graphics, new DeltaTracker()));
          if (mc.gui.screen != null) mc.gui.screen.extractRenderState(graphics, 0, 0, 0);
        }
        case "pause" -> mc.setScreenAndShow(new PauseScreen());
        case "click" -> mc.gui.screen.widgets.stream().filter(b -> b.message.text().equals(arg)).findFirst().ifPresent(b -> b.onPress.accept(b));
        case "esc" -> mc.gui.screen.onClose();
        case "f1" -> mc.gui.hud.hidden = !mc.gui.hud.hidden;
        case "fps" -> mc.fps = Integer.parseInt(arg);
        case "gpu" -> RenderSystem.device = new RenderSystem.Device(arg);
      }
    }
  }
}
