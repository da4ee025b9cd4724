/*
 * Runs the stubbed game in a child JVM and checks the mod's printed HUD and settings screen. run
 * writes the size setting, starts the stub Minecraft main on target/classes with target/game as
 * its directory, pipes semicolon-separated commands to stdin and returns stdout. hud builds the
 * four expected HUD lines for a given line spacing.
 */
package com.galnolio.performancehud;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class PerformanceHudClientTest {
  private final Path config = Path.of("target/game/config/performance_hud.properties");

  private String run(String size, String commands) throws Exception {
    Files.createDirectories(config.getParent());
    Files.writeString(config, "size=" + size);
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
        "net.minecraft.client.Minecraft", "target/game").start();
    p.getOutputStream().write(commands.replace(';', '\n').getBytes());
    // Closing stdin ends the stub's command loop, so the process exits and readAllBytes can
    // return.
    p.getOutputStream().close();
    // Memory figures change between runs, so the RAM line is reduced to its label.
    return new String(p.getInputStream().readAllBytes()).replaceAll("RAM  \\d+ / \\d+ MB", "RAM");
  }

  private static String hud(int line, String gpu) {
    // With spacing 24 this gives 10,10 title, 10,34 FPS, 10,58 GPU and 10,82 RAM.
    return "10,10 PERFORMANCE\n10," + (10 + line) + " FPS  0\n10," + (10 + 2 * line) + " GPU  " + gpu + "\n10," + (10 + 3 * line) + " RAM\n";
  }

  @Test public void hud() throws Exception {
    assertEquals(hud(24, "Unavailable") + hud(24, "Mali-G78"), run("2", "frame;gpu Mali-G78;frame"));
    assertEquals(hud(36, "x".repeat(39) + "..."), run("9", "gpu " + "x".repeat(50) + ";frame"));
    assertEquals(hud(12, "Unavailable"), run("abc", "frame"));
  }

  @Test public void toggleKey() throws Exception {
    assertEquals(hud(12, "Unavailable").repeat(2), run("1", "press j;tick;frame;press j;press j;press j;tick;frame;tick;frame;f1;frame"));
  }

  @Test public void settings() throws Exception {
    String open = "pause;click key.performance-hud.config;", screen = "160,50 key.performance-hud.config\n60,72 Choose the HUD text size\n";
    // Starting at Medium, two clicks of the size button are expected to end on Small, which is
    // saved as size=1; comment lines are stripped from the file before comparing.
    assertEquals("\n[Size: Medium]\n[Save and Close]\n" + screen + "\n[Size: Small]\n[Save and Close]\n" + screen + "\n[key.performance-hud.config]\nsize=1\n",
        run("2", open + "frame;click Size: Medium;click Size: Large;frame;click Save and Close;frame") + Files.readString(config).replaceAll("#.*\n", ""));
    assertEquals("\n[key.performance-hud.config]\nsize=3\n", run("2", open + "click Size: Medium;esc;frame") + Files.readString(config).replaceAll("#.*\n", ""));
  }
}
