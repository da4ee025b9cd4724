// Stand-in for the loader API's tick events and event type.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
  public static final Event<Consumer<Minecraft>> END_CLIENT_TICK = new Event<>();
  public static class Event<T> extends ArrayList<T> { public void register(T handler) { add(handler); } }
}
