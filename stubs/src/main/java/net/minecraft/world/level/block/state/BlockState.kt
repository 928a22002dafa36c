// Stand-in for Minecraft's block state (the host, not rebuilt).
package net.minecraft.world.level.block.state

class BlockState
