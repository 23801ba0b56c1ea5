// Stand-in for Minecraft's FoxModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class FoxModel<T extends Entity> {
    public final ModelPart head;

    public FoxModel(ModelPart head) { this.head = head; }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, int color) {
        // Records one entry; Minecraft writes each part's vertices.
        consumer.source().record(consumer.type().texture(), color, poseStack);
    }
}
