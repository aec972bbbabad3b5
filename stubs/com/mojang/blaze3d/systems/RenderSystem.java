// Stand-in for the game's RenderSystem, not its code: nothing is drawn, so this does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
