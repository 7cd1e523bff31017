/*
 * Forge mod entry point: pre-initialization stores the mod logger, registers each
 * ClassRegistration-annotated class with MineTweaker, then runs the sided proxy's setup and
 * registers the network channel.
 */
package unnamed;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLFingerprintViolationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import lombok.Getter;

import minetweaker.MineTweakerAPI;

import org.apache.logging.log4j.Logger;

@Mod(
	modid = ModConstants.MOD_ID,
	name = ModConstants.MOD_NAME,
	version = ModConstants.VERSION,
	dependencies = ModConstants.DEPENDENCIES,
	certificateFingerprint = "87815c4d57038109355195e1ee5fae40f058bf86"
)
public class ExtraMachines {

	/**
	 * Assigned in preInit, so getLogger returns null before that event.
	 */
	@Getter private static Logger logger;

	@Mod.Instance(ModConstants.MOD_ID) public static ExtraMachines instance;
	/**
	 * FML fills this with an instance of the client or server class named here, picked by the
	 * running side, before the lifecycle events fire.
	 */
	@SidedProxy(clientSide = "com.prototype.extramachines.side.client.proxy.ClientProxy", serverSide = "com.prototype.extramachines.side.server.proxy.ServerProxy")
	@Getter private static AbstractGuiMod proxy;
	@SidedProxy(clientSide = "com.prototype.extramachines.side.client.network.CNetworkManager", serverSide = "com.prototype.extramachines.side.server.network.SNetworkManager")
	@Getter private static AbstractNetworkHandler networkManager;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		logger = event.getModLog();

		// Register MineTweaker class registry based on annotation
		for(ASMDataTable.ASMData data : event.getAsmData().getAll(ClassRegistration.class.getName())) {
			// The annotation's description value is cast to String, and the class is passed by
			// name as a string, not as a loaded class.
			MineTweakerAPI.registerClassRegistry(data.getClassName(), (String)data.getAnnotationInfo().get("description"));
		}

		// Proxy setup runs before the channel is registered, and both run after the MineTweaker
		// registrations.
		proxy.preInit(event);
		getNetworkManager().registerChannel();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	@Mod.EventHandler
	public void onFingerprintViolation(FMLFingerprintViolationEvent event) {
		// Only prints a warning to stderr; loading carries on.
		System.err.println("Invalid fingerprint detected! The file " + event.source + " may have been tampered with. This version will NOT be supported by the author!");
	}
}
