/*
 * Builds the renderer from the provider the host collected at boot, renders one fox into a
 * MultiBufferSource, and checks the draws that were recorded there, in order, with their tint and
 * pose. A tamed, sleeping snow fox is drawn with its sleep texture, a tinted collar and the item
 * it holds, and a baby's held item is drawn smaller. A wild red fox that holds nothing is drawn as
 * its body texture alone.
 */
package com.weltadex.tameablefoxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.weltadex.tameablefoxes.entity.TameableFox;

import host.ExampleHost;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Job 15: the renderer the mod registered draws foxes. */
class RenderingTest {
    /**
     * Each call makes a new renderer and buffer, so the list returned holds the draws of this
     * single render; the cast matches because the map is keyed by the fox's own type.
     */
    static List<MultiBufferSource.Draw> draw(TameableFox fox) {
        @SuppressWarnings("unchecked")
        EntityRendererProvider<TameableFox> provider = (EntityRendererProvider<TameableFox>) ExampleHost.RENDERERS.get(TameableFoxes.TAMEABLE_FOX.get());
        LivingEntityRenderer<TameableFox, ?> renderer = provider.create(new EntityRendererProvider.Context());
        MultiBufferSource buffer = new MultiBufferSource();
        // Entity yaw, partial tick and packed light are all 0.
        renderer.render(fox, 0.0F, 0.0F, new PoseStack(), buffer, 0);
        return buffer.draws;
    }

    static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath("tf", "textures/entity/fox/" + name + ".png");
    }

    @Test
    void aTamedFoxIsDrawnWithItsVariantTextureTintedCollarAndHeldItem() throws Exception {
        ExampleHost.boot();
        ServerLevel level = new ServerLevel(ExampleHost.biome("snowy_taiga"));
        Player owner = PlayingTest.player(level);
        TameableFox fox = PlayingTest.spawn(level, 0), baby = PlayingTest.spawn(level, 2);
        // Taming, then blue dye, then an empty-hand click by the owner leave the fox tamed, with a
        // blue collar and asleep, and being asleep selects the sleep texture.
        PlayingTest.tame(owner, fox);
        PlayingTest.click(owner, fox, Items.BLUE_DYE);
        PlayingTest.click(owner, fox, null);
        for (TameableFox held : List.of(fox, baby)) held.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SWEET_BERRIES, 1));

        List<MultiBufferSource.Draw> draws = draw(fox);
        assertEquals(List.of(texture("tameable_snow_fox_sleep"), texture("fox_collar"), Items.SWEET_BERRIES),
                draws.stream().map(MultiBufferSource.Draw::what).toList());
        // The collar is the second draw, and its tint is the dye's diffuse colour.
        assertEquals(DyeColor.BLUE.getTextureDiffuseColor(), draws.get(1).color());

        baby.setAge(-24000);
        // The baby is untamed and has no collar, so its second draw is the held item, and its x
        // scale is compared with the adult's item, which is the third draw.
        float babyScale = draw(baby).get(1).pose().getScale(new Vector3f()).x;
        assertTrue(babyScale < draws.get(2).pose().getScale(new Vector3f()).x, "a baby's item is smaller");
    }

    @Test
    void anUntamedRedFoxIsDrawnWithoutACollar() throws Exception {
        ExampleHost.boot();
        TameableFox fox = PlayingTest.spawn(new ServerLevel(ExampleHost.biome("plains")), 0);
        // A wild fox gets no collar, and with nothing in its hand no item is drawn either.
        assertEquals(List.of(texture("tameable_fox")), draw(fox).stream().map(MultiBufferSource.Draw::what).toList());
    }
}
