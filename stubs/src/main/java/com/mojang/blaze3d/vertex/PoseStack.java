// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));
    public void pushPose() { poses.push(new Matrix4f(last())); }
    public void popPose() { poses.pop(); }
    /**
     * In this stub last() gives a bare Matrix4f, while Mojang's last() gives a Pose that also
     * holds a normal matrix.
     */
    public Matrix4f last() { return poses.peek(); }
    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }
    public void mulPose(Quaternionf rotation) { last().rotate(rotation); }
}
