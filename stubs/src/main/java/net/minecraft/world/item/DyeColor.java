// Stand-in for Minecraft's DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only two of Minecraft's sixteen colors exist here, so their ids differ from Minecraft's.
     */
    RED(0xFFC03030), BLUE(0xFF3040B0);

    private final int textureDiffuseColor;

    DyeColor(int textureDiffuseColor) { this.textureDiffuseColor = textureDiffuseColor; }
    public int getId() { return ordinal(); }
    public static DyeColor byId(int id) { return values()[id]; }
    public int getTextureDiffuseColor() { return textureDiffuseColor; }
}
