/*
 * Draws a small performance overlay in the top-left corner before the crosshair, showing FPS, the
 * GPU name and JVM heap use. A key toggles it, and a text-size setting is kept in a properties
 * file. onInitializeClient registers the key and resolves and loads the config. It then hooks a
 * tick listener that flips visibility, the HUD callback and a pause-screen button that opens
 * ConfigScreen. The static fields visible and textScale are shared state: the tick listener writes
 * visible, ConfigScreen writes and saves textScale, and extractHud reads both every frame.
 */
package com.galnolio.performancehud;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class PerformanceHudClient implements ClientModInitializer {
  private static final int DEFAULT_SIZE = 1;
  private static KeyMapping toggleKey;
  private static boolean visible = true;
  private static int textScale = DEFAULT_SIZE;
  private static Path configPath;

  @Override
  public void onInitializeClient() {
    toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.performance-hud.toggle",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_J,
        KeyMapping.Category.MISC));
    Minecraft mc = Minecraft.getInstance();
    // Must be set before loadConfig or saveConfig run, since both read it.
    configPath = mc.gameDirectory.toPath().resolve("config/performance_hud.properties");
    loadConfig();

    // The loop drains every press queued since the last tick, so two presses in one tick toggle
    // twice and leave visibility unchanged.
    ClientTickEvents.END_CLIENT_TICK.register(client -> {
      while (toggleKey.consumeClick()) visible = !visible;
    });

    Identifier id = Identifier.fromNamespaceAndPath("performance_hud", "hud");
    HudElementRegistry.attachElementBefore(VanillaHudElements.CROSSHAIR, id, PerformanceHudClient::extractHud);

    ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
      if (screen instanceof PauseScreen) {
        // The pause screen is passed as parent so that closing the config screen returns to it.
        Screens.getWidgets(screen).add(Button.builder(Component.translatable("key.performance-hud.config"), b -> client.setScreenAndShow(new ConfigScreen(screen)))
            .bounds(width / 2 - 100, height / 4 + 96, 200, 20).build());
      }
    });
  }

  private static void extractHud(GuiGraphicsExtractor graphics, DeltaTracker delta) {
    Minecraft mc = Minecraft.getInstance();
    // Drawing is skipped when toggled off, when any screen is open, or when the whole HUD is
    // hidden.
    if (!visible || mc.gui.screen() != null || mc.gui.hud.isHidden()) return;

    int x = 10;
    int y = 10;
    // Only the row spacing follows the scale (12, 24 or 36 px); the text itself is drawn at normal
    // size.
    int line = 12 * textScale;
    graphics.text(mc.font, "PERFORMANCE", x, y, 0xFF7DD3FC, true);
    graphics.text(mc.font, "FPS  " + mc.getFps(), x, y + line, 0xFFFFFFFF, true);
    String gpu;
    try {
      // The device query may throw, so any failure shows "Unavailable" instead of breaking the
      // frame.
      gpu = RenderSystem.getDevice().getDeviceInfo().name();
    } catch (Exception ignored) {
      gpu = "Unavailable";
    }
    if (gpu == null || gpu.isBlank()) gpu = "Unavailable";
    // Names longer than 42 characters keep their first 39 plus "...", so the result is exactly 42
    // characters.
    if (gpu.length() > 42) gpu = gpu.substring(0, 39) + "...";
    graphics.text(mc.font, "GPU  " + gpu, x, y + line * 2, 0xFF86EFAC, true);
    // Used heap is total minus free, converted to MiB; for example, 512 MiB total and 200 MiB free
    // gives 312.
    double used = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576.0;
    double max = Runtime.getRuntime().maxMemory() / 1048576.0;
    graphics.text(mc.font, String.format("RAM  %.0f / %.0f MB", used, max), x, y + line * 3, 0xFFCBD5E1, true);
  }

  private static void loadConfig() {
    try {
      Properties p = new Properties();
      if (Files.exists(configPath)) try (var in = Files.newInputStream(configPath)) { p.load(in); }
      // A missing file or key yields "1". The value is clamped to 1..3, so "7" becomes 3 and "0"
      // becomes 1. Non-numeric text throws and falls back to the default below.
      textScale = Math.max(1, Math.min(3, Integer.parseInt(p.getProperty("size", "1"))));
    } catch (Exception ignored) {
      textScale = DEFAULT_SIZE;
    }
  }

  private static void saveConfig() {
    try {
      // Creates the config folder on first save. Any I/O failure is ignored, so the size then
      // lasts only until restart.
      Files.createDirectories(configPath.getParent());
      Properties p = new Properties();
      p.setProperty("size", Integer.toString(textScale));
      try (var out = Files.newOutputStream(configPath)) { p.store(out, "Performance HUD settings"); }
    } catch (IOException ignored) {}
  }

  private static final class ConfigScreen extends Screen {
    private final Screen parent;
    ConfigScreen(Screen parent) {
      super(Component.translatable("key.performance-hud.config"));
      this.parent = parent;
    }
    @Override protected void init() {
      int cx = width / 2;
      addRenderableWidget(Button.builder(Component.literal("Size: " + sizeName()), b -> {
        // Cycles 1→2→3→1, because 3 % 3 + 1 = 1.
        textScale = textScale % 3 + 1;
        b.setMessage(Component.literal("Size: " + sizeName()));
      }).bounds(cx - 100, height / 2 - 20, 200, 20).build());
      addRenderableWidget(Button.builder(Component.literal("Save and Close"), b -> {
        saveConfig();
        minecraft.setScreenAndShow(parent);
      }).bounds(cx - 100, height / 2 + 12, 200, 20).build());
    }
    private static String sizeName() {
      return textScale == 1 ? "Small" : textScale == 2 ? "Medium" : "Large";
    }
    /**
     * Closing with Escape also saves, so a size change persists whichever way the screen is left.
     */
    @Override public void onClose() { saveConfig(); minecraft.setScreenAndShow(parent); }
    /**
     * Title and hint are drawn after the base screen, above the two buttons.
     */
    @Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
      super.extractRenderState(graphics, mouseX, mouseY, delta);
      graphics.centeredText(font, title, width / 2, height / 2 - 70, 0xFFFFFFFF);
      graphics.text(font, "Choose the HUD text size", width / 2 - 100, height / 2 - 48, 0xFFCBD5E1, false);
    }
  }
}
