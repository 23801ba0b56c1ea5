// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.*;

/**
 * Minecraft's are EntityDataSerializer objects, not classes.
 */
public class EntityDataSerializers {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
    public static final Class<Integer> INT = Integer.class;
    @SuppressWarnings("unchecked")
    public static final Class<Optional<UUID>> OPTIONAL_UUID = (Class<Optional<UUID>>) (Class<?>) Optional.class;
}
