/*
 * Draws the fox's main hand item in its mouth. The pose stack is pushed, moved to the head,
 * rotated 90 degrees about X and shrunk, and the item is drawn in the FIXED display context. The
 * stack is then popped so none of these transforms carry into later rendering. Adults follow the
 * model's head part, while babies use a fixed pivot plus the head yaw and pitch.
 */
package com.weltadex.tameablefoxes.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.client.model.FoxModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class TameableFoxHeldItemLayer extends RenderLayer<TameableFox, FoxModel<TameableFox>> {
    private final ItemInHandRenderer itemInHandRenderer;

    public TameableFoxHeldItemLayer(RenderLayerParent<TameableFox, FoxModel<TameableFox>> parent,
                               ItemInHandRenderer itemInHandRenderer) {
        super(parent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, TameableFox fox,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack stack = fox.getItemBySlot(EquipmentSlot.MAINHAND);
        // Falls back to getMainHandItem when the slot lookup yields nothing. An empty result
        // returns before any pose is pushed, so no pop is needed.
        if (stack == null || stack.isEmpty()) stack = fox.getMainHandItem();
        if (stack == null || stack.isEmpty()) return;

        poseStack.pushPose();

        // Move relative to the fox head
        if (fox.isBaby()) {
            // Babies are not attached to the head part. The layer pivots at a fixed point, applies
            // netHeadYaw and then headPitch itself, scales by 0.75 and shifts down to the mouth.
            poseStack.translate(0.0, 0.3125, 0.125);
            poseStack.mulPose(Axis.YP.rotationDegrees(netHeadYaw));
            poseStack.mulPose(Axis.XP.rotationDegrees(headPitch));

            poseStack.scale(0.75F, 0.75F, 0.75F);
            poseStack.translate(0.0, 1.33, -0.4);
        } else {
            this.getParentModel().head.translateAndRotate(poseStack);
            poseStack.translate(0.057, 0.225, -0.45);
        }

        // Rotate so it reads like it's in the mouth
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));

        // Shrink the item, more for babies
        float itemScale = fox.isBaby() ? 0.45F : 0.55F;
        poseStack.scale(itemScale, itemScale, itemScale);

        this.itemInHandRenderer.renderItem(
                fox,
                stack,
                ItemDisplayContext.FIXED,
                false,
                poseStack,
                buffer,
                packedLight
        );

        poseStack.popPose();
    }
}
