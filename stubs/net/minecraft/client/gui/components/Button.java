// Stand-in for the game's button, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
  public Component message;
  public Consumer<Button> onPress;
  public static Button builder(Component message, Consumer<Button> onPress) { Button b = new Button(); b.message = message; b.onPress = onPress; return b; }
  /**
   * Position and size are discarded here, unlike the game's builder, which keeps them.
   */
  public Button bounds(int x, int y, int width, int height) { return this; }
  public Button build() { return this; }
  public void setMessage(Component message) { this.message = message; }
}
