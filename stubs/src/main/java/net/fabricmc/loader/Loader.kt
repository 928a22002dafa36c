// Stand-in for Fabric Loader (the host, not rebuilt): runs the game through Mixin with the mod's configs.
package net.fabricmc.loader

import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import net.fabricmc.api.ClientModInitializer
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.*
import org.spongepowered.asm.mixin.transformer.*
import org.spongepowered.asm.service.*

object Loader {
   val app: ClassLoader = javaClass.classLoader
   private val mod = JsonParser().parse(app.getResourceAsStream("fabric.mod.json")!!.reader()).asJsonObject

   /** The system class loader if it is one (as in the tests), else a new one. */
   val game by lazy { ClassLoader.getSystemClassLoader() as? GameClassLoader ?: GameClassLoader(null) }

   val transformer: IMixinTransformer by lazy {
      MixinBootstrap.init()
      MixinEnvironment.getDefaultEnvironment().side = MixinEnvironment.Side.CLIENT
      // Only string entries are read here; Fabric Loader also accepts objects giving a config and
      // an environment.
      mod["mixins"].asJsonArray.forEach { Mixins.addConfiguration(it.asString) }
      MixinEnvironment::class.java.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase::class.java).apply { isAccessible = true }.invoke(null, MixinEnvironment.Phase.DEFAULT)
      (MixinService.getService() as StandInMixinService).transformer()
   }

   fun bytes(name: String) = app.getResourceAsStream(name.replace('.', '/') + ".class")?.readBytes() ?: throw ClassNotFoundException(name)

   @JvmStatic fun main(args: Array<String>) {
      game.loadClass(args.getOrElse(0) { "net.minecraft.class_310" }).getMethod("main", args.javaClass).invoke(null, args.drop(1).toTypedArray())
   }

   // Only string entries are read here; Fabric Loader also accepts objects with a value and a
   // language adapter.
   @JvmStatic fun startClient() = mod["entrypoints"].asJsonObject["client"].asJsonArray.forEach {
      (game.loadClass(it.asString).getConstructor().newInstance() as ClientModInitializer).onInitializeClient()
   }
}

/** Loads all classes but the JDK's, Mixin's and its own through Mixin. */
class GameClassLoader(parent: ClassLoader?) : ClassLoader(getPlatformClassLoader()) {
   private val shared = Regex("(org\\.spongepowered|net\\.fabricmc\\.(loader|api))\\..*")
   override fun findClass(name: String): Class<*> = if (shared.matches(name)) Loader.app.loadClass(name)
      else Loader.transformer.transformClassBytes(name, name, Loader.bytes(name)).let { defineClass(name, it, 0, it.size) }
   override fun findResource(name: String) = Loader.app.getResource(name)
   override fun findResources(name: String) = Loader.app.getResources(name)
}

@Suppress("UNCHECKED_CAST")
class StandInMixinService : MixinServiceAbstract(), IGlobalPropertyService {
   private val properties = HashMap<IPropertyKey, Any?>()
   private val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IClassProvider::class.java, IClassBytecodeProvider::class.java)) { _, method, args ->
      if (method.name == "getClassNode") ClassNode().also { ClassReader(Loader.bytes(args[0] as String)).accept(it, 0) } else Class.forName(args[0] as String, false, Loader.game)
   }
   fun transformer() = getInternal(IMixinTransformerFactory::class.java).createTransformer()
   override fun getName() = "Stand-in loader"
   override fun isValid() = true
   override fun getClassProvider() = provider as IClassProvider
   override fun getBytecodeProvider() = provider as IClassBytecodeProvider
   override fun getTransformerProvider() = null
   override fun getClassTracker() = null
   override fun getAuditTrail() = null
   override fun getPlatformAgents() = listOf<String>()
   override fun getPrimaryContainer() = ContainerHandleVirtual(name)
   override fun getResourceAsStream(name: String) = Loader.app.getResourceAsStream(name)
   override fun resolveKey(name: String) = object : IPropertyKey {}
   override fun <T> getProperty(key: IPropertyKey) = properties[key] as T
   override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
   override fun <T> getProperty(key: IPropertyKey, default: T) = (properties[key] ?: default) as T
   override fun getPropertyString(key: IPropertyKey, default: String?) = properties[key]?.toString() ?: default
}
