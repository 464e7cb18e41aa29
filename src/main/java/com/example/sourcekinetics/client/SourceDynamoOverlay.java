/*
 * Draws a two-line text readout near the screen centre on the client while the crosshair targets a
 * block whose block entity is a source dynamo. The readout shows the dynamo's stored source
 * against its capacity, taken from the client copy that syncToClient updates.
 */
package com.example.sourcekinetics.client;

import com.example.sourcekinetics.SourceKinetics;
import com.example.sourcekinetics.blockentity.SourceDynamoBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SourceKinetics.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SourceDynamoOverlay {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        // Anything other than a block hit, such as an entity or a miss, draws nothing.
        if (!(mc.f_91077_ instanceof BlockHitResult blockHit)) {
            return;
        }

        BlockPos blockPos = blockHit.m_82425_();
        BlockEntity be = mc.f_91073_.m_7702_(blockPos);

        if (!(be instanceof SourceDynamoBlockEntity dynamo)) {
            return;
        }

        int source = dynamo.getGeneratedSource();
        int maxSource = dynamo.getMaxCapacity();

        GuiGraphics graphics = event.getGuiGraphics();
        // x is half of m_85445_, and y is half of m_85446_ plus 20. The second line sits 12 below
        // the first.
        int x = mc.m_91268_().m_85445_() / 2;
        int y = mc.m_91268_().m_85446_() / 2 + 20;

        graphics.m_280653_(mc.f_91062_, Component.m_237113_("Source Dynamo"), x, y, 0xFFFFFF);
        // %,d groups digits by the default locale; in an English locale, 2500 and 10000 show as
        // "2,500 / 10,000".
        graphics.m_280653_(mc.f_91062_, Component.m_237113_(String.format("%,d / %,d", source, maxSource)), x, y + 12, 0xFFFFFF);
    }
}
