// Stand-in for Fabric Loader's launcher: a java agent that loads the mods with their mixins and calls
// their entrypoints; its main then runs the class named by the first argument.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Collections;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot {
	private static final String[] UNTRANSFORMED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
			"com/google/", "org/apache/", "org/junit/", "org/opentest4j/", "org/lwjgl/", "net/fabricmc/loader/"};
	private static boolean started;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", MixinServiceKnot.class.getName());
		MixinBootstrap.init();
		FabricLoader loader = FabricLoader.getInstance();
		// Mods come only from fabric.mod.json files on the class path; Fabric also scans the mods
		// folder.
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				loader.mods.put(mod.get("id").getAsString(), mod);
				if (mod.has("mixins"))
					for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinServiceKnot.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader classLoader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				if (classLoader == null || name == null || Arrays.stream(UNTRANSFORMED).anyMatch(name::startsWith)) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					// The JVM drops a transformer's exceptions and loads the class untouched: say why.
					e.printStackTrace();
					return null;
				}
			}
		});
		started = true;
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		// Client entrypoints run on every launch here; Fabric runs them only on a client, and it
		// calls both kinds from the game's own startup.
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static void main(String[] args) throws Exception {
		if (!started) throw new IllegalStateException("Start the JVM with -javaagent:<fabric-loader jar>");
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
