/*
 * Draws the tameable fox with the vanilla fox model and one of four textures from this mod. The
 * texture is chosen each frame from the fox's variant and its synced sleeping flag. Two layers are
 * drawn on top: the dyed collar first, then whatever the fox holds in its mouth.
 */
package com.weltadex.tameablefoxes.client.renderer;

import com.weltadex.tameablefoxes.TameableFoxes;
import com.weltadex.tameablefoxes.client.renderer.layer.FoxCollarLayer;
import com.weltadex.tameablefoxes.client.renderer.layer.TameableFoxHeldItemLayer;
import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.client.model.FoxModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Fox;

public class TameableFoxRenderer extends MobRenderer<TameableFox, FoxModel<TameableFox>> {
    private static final ResourceLocation RED_TEXTURE = ResourceLocation.fromNamespaceAndPath(TameableFoxes.MODID, "textures/entity/fox/tameable_fox.png");
    private static final ResourceLocation SNOW_TEXTURE = ResourceLocation.fromNamespaceAndPath(TameableFoxes.MODID, "textures/entity/fox/tameable_snow_fox.png");

    private static final ResourceLocation RED_SLEEP_TEXTURE = ResourceLocation.fromNamespaceAndPath(TameableFoxes.MODID, "textures/entity/fox/tameable_fox_sleep.png");
    private static final ResourceLocation SNOW_SLEEP_TEXTURE = ResourceLocation.fromNamespaceAndPath(TameableFoxes.MODID, "textures/entity/fox/tameable_snow_fox_sleep.png");

    public TameableFoxRenderer(EntityRendererProvider.Context context) {
        // 0.4F is the shadow radius.
        super(context, new FoxModel<>(context.bakeLayer(ModelLayers.FOX)), 0.4F);
        this.addLayer(new FoxCollarLayer(this));
        this.addLayer(new TameableFoxHeldItemLayer(this, context.getItemInHandRenderer()));
    }

    /**
     * A SNOW variant uses the snow textures, and every other variant uses the red ones. Within
     * each pair, the sleeping flag selects the sleep texture.
     */
    @Override
    public ResourceLocation getTextureLocation(TameableFox entity) {
        // This reads the flag that TameableFox keeps in synced data, so the client shows the same
        // sleep state the server set.
        boolean sleeping = entity.isSleepingCustom();

        if (entity.getVariant() == Fox.Type.SNOW) {
            return sleeping ? SNOW_SLEEP_TEXTURE : SNOW_TEXTURE;
        }

        return sleeping ? RED_SLEEP_TEXTURE : RED_TEXTURE;
    }
}
