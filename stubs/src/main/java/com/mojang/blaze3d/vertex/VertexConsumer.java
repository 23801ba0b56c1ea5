// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.*;

public record VertexConsumer(MultiBufferSource source, RenderType type) {
}
