// Stand-in for Minecraft's RenderLayerParent.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.FoxModel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Minecraft bounds M by EntityModel, not FoxModel.
 */
public interface RenderLayerParent<T extends LivingEntity, M extends FoxModel<T>> {
    M getModel();
}
