package com.weltadex.tameablefoxes.client;

import com.weltadex.tameablefoxes.TameableFoxes;
import com.weltadex.tameablefoxes.client.renderer.TameableFoxRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client start: the tameable fox is drawn by its own renderer, with the collar and held-item layers.
 */
@EventBusSubscriber(modid = TameableFoxes.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TameableFoxesClient {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(TameableFoxes.TAMEABLE_FOX.get(), TameableFoxRenderer::new);
    }
}
