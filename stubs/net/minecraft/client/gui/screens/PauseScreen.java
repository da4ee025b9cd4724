// Stand-in for the game's pause menu.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
  public PauseScreen() { super(Component.translatable("menu.game")); }
}
