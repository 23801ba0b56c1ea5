// Stand-in for Minecraft's MobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.FoxModel;
import net.minecraft.world.entity.Mob;

/**
 * Lacks Minecraft's leash rendering.
 */
public abstract class MobRenderer<T extends Mob, M extends FoxModel<T>> extends LivingEntityRenderer<T, M> {
    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }
}
