// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Matrix4f;

/**
 * A class here; Minecraft's MultiBufferSource is an interface.
 */
public class MultiBufferSource {
    public final List<Draw> draws = new ArrayList<>();
    public VertexConsumer getBuffer(RenderType type) { return new VertexConsumer(this, type); }

    public void record(Object what, int color, PoseStack poseStack) {
        draws.add(new Draw(what, color, new Matrix4f(poseStack.last())));
    }

    public record Draw(Object what, int color, Matrix4f pose) {}
}
