// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public interface EntityRendererProvider<T extends LivingEntity> {
    LivingEntityRenderer<T, ?> create(Context context);

    class Context {
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
        /**
         * Returns a blank part; Minecraft bakes the layer's geometry.
         */
        public ModelPart bakeLayer(ResourceLocation layer) { return new ModelPart(); }
        public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
    }
}
