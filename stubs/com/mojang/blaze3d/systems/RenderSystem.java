// Stand-in for the game's render system; the gpu command sets its device.
package com.mojang.blaze3d.systems;

public class RenderSystem {
  public static Device device;
  public static Device getDevice() { if (device == null) throw new IllegalStateException("No render device"); return device; }
  public record Device(String name) { public Device getDeviceInfo() { return this; } }
}
