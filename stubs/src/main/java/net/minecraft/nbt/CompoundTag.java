// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putUUID(String key, UUID value) { tags.put(key, value); }
    public boolean contains(String key) { return tags.containsKey(key); }

    /**
     * Checks only presence for types other than 99; Minecraft also matches the stored tag type.
     */
    public boolean contains(String key, int type) {
        return type == 99 ? tags.get(key) instanceof Number : contains(key);
    }

    public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public int getInt(String key) { return tags.get(key) instanceof Number number ? number.intValue() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof Number number ? number.floatValue() : 0.0F; }
    public UUID getUUID(String key) { return (UUID) tags.get(key); }
}
