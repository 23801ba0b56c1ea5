// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.FoxModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends FoxModel<T>> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    /**
     * Ignores hurt and death state; Minecraft packs a red-tint flag into the result.
     */
    public static int getOverlayCoords(LivingEntity entity, float whiteOverlay) {
        return (int) (whiteOverlay * 15.0F);
    }

    @Override
    public M getModel() { return model; }
    protected boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    /**
     * Skips Minecraft's pose setup and animation; layers get zeroed angles.
     */
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))),
                packedLight, getOverlayCoords(entity, 0.0F), -1);
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F, 0.0F);
        }
    }
}
