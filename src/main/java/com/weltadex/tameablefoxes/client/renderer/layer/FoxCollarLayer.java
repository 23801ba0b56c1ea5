/*
 * Gives tamed foxes a collar by drawing the parent fox model a second time with the collar
 * texture, tinted by the fox's synced collar color id. Untamed foxes get nothing from this layer.
 */
package com.weltadex.tameablefoxes.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.weltadex.tameablefoxes.TameableFoxes;
import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.client.model.FoxModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public class FoxCollarLayer extends RenderLayer<TameableFox, FoxModel<TameableFox>> {
    private static final ResourceLocation COLLAR_TEXTURE = ResourceLocation.fromNamespaceAndPath(TameableFoxes.MODID, "textures/entity/fox/fox_collar.png");

    public FoxCollarLayer(RenderLayerParent<TameableFox, FoxModel<TameableFox>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, TameableFox fox,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if (!fox.isTamed()) return;

        // The stored int is a dye id. It starts as red's id from defineSynchedData, and bred
        // babies copy a parent's value.
        DyeColor dye = DyeColor.byId(fox.getCollarColor());
        // The cutout render type discards fully transparent texels, so only the collar pixels of
        // the texture show over the already drawn fox.
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(COLLAR_TEXTURE));

        // Render the whole model again with the collar texture, tinted by the dye color
        this.getParentModel().renderToBuffer(
                poseStack,
                consumer,
                packedLight,
                LivingEntityRenderer.getOverlayCoords(fox, 0.0F),
                dye.getTextureDiffuseColor()
        );
    }
}
