// Stand-in for Fabric Loader's client entrypoint (the host, not rebuilt).
package net.fabricmc.api

interface ClientModInitializer { fun onInitializeClient() }
